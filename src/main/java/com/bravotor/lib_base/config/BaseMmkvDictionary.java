/*
 * Key names for values that MyBaseConfig reads and writes through e1_2.d. The groups cover device
 * and install identifiers, tokens, user status flags, ad settings, agreement and first-start
 * flags, profile fields and SDK app ids. Each constant's string equals its own name. Renaming a
 * constant while keeping its string leaves the key unchanged, but editing a string makes lookups
 * use a different key than code written earlier.
 */
package com.bravotor.lib_base.config;

public class BaseMmkvDictionary {
    /**
     * Read as-is by getCsjDeviceId and getCsjInstallId, with "" when absent.
     */
    public static final String KEY_BASE_DID = "KEY_BASE_DID";
    public static final String KEY_BASE_IID = "KEY_BASE_IID";
    public static final String KEY_BASE_SSID = "KEY_BASE_SSID";
    /**
     * Both tokens are written by their setters and also cached in static fields of MyBaseConfig.
     */
    public static final String KEY_BASE_USER_TOKEN = "KEY_BASE_USER_TOKEN";
    public static final String KEY_BASE_GUEST_TOKEN = "KEY_BASE_GUEST_TOKEN";
    /**
     * These hold identifiers that MyBaseConfig stores after a successful lookup. The IMEI entry
     * may also hold the literal "null".
     */
    public static final String KEY_BASE_IMEI = "KEY_BASE_IMEI";
    public static final String KEY_BASE_OAID = "KEY_BASE_OAID";
    public static final String KEY_BASE_ANID = "KEY_BASE_ANID";
    public static final String KEY_BASE_USER_NAME = "KEY_BASE_USER_NAME";
    public static final String KEY_BASE_AD_TYPE_CONFIG = "KEY_BASE_AD_TYPE_CONFIG";
    public static final String KEY_BASE_AD_CONFIG = "KEY_BASE_AD_CONFIG";
    public static final String KEY_BASE_USER_VIP_PACKAGE_ID = "KEY_BASE_USER_VIP_PACKAGE_ID";
    public static final String KEY_BASE_USER_VIP_EXPIRATION = "KEY_BASE_USER_VIP_EXPIRATION";
    /**
     * Status flags are read on every call with false as the default, so a flag that was never
     * written reads false.
     */
    public static final String KEY_BASE_USER_IS_PROMOTION = "KEY_BASE_USER_IS_PROMOTION";
    public static final String KEY_BASE_USER_IS_VIP = "KEY_BASE_USER_IS_VIP";

    public static final String KEY_BASE_USER_IS_VIP_LONG = "KEY_BASE_USER_IS_VIP_LONG";

    /**
     * Written and read by setIsBlackUser, isIsBlackUser, setIsReviewStatus and isIsReviewStatus.
     */
    public static final String KEY_BASE_USER_IS_BLACK_USER = "KEY_BASE_USER_IS_BLACK_USER";
    public static final String KEY_BASE_USER_IS_REVIEW_STATUS = "KEY_BASE_USER_IS_REVIEW_STATUS";


    public static final String KEY_BASE_AGREE_AGREEMENT = "KEY_BASE_AGREE_AGREEMENT";


    public static final String KEY_BASE_FIRST_START = "KEY_BASE_FIRST_START";
    public static final String KEY_BASE_WECHAT_APPID = "KEY_BASE_WECHAT_APPID";

    public static final String KEY_BASE_LAUNCHER_VIP = "KEY_BASE_LAUNCHER_VIP";
    public static final String KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION = "KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION";
    public static final String KEY_BASE_USER_AVATAR = "KEY_BASE_USER_AVATAR";
    public static final String KEY_BASE_USER_PHONE = "KEY_BASE_USER_PHONE";
    /**
     * When non-empty, these stored SDK ids take precedence over the matching
     * EnvironmentConfigInterface values in MyBaseConfig's getters.
     */
    public static final String KEY_SDK_ADSPARK_APPID = "KEY_SDK_ADSPARK_APPID";
    public static final String KEY_SDK_BUGLY_APPID = "KEY_SDK_BUGLY_APPID";
    public static final String KEY_SDK_TTADSDK_APPID = "KEY_SDK_TTADSDK_APPID";
    public static final String KEY_SDK_UMENG_APPKEY = "KEY_SDK_UMENG_APPKEY";
    public static final String KEY_SDK_UMENG_APPSECRET = "KEY_SDK_UMENG_APPSECRET";

}
