/*
 * Process-wide static configuration. initConfig stores app metadata, an EnvironmentConfigInterface
 * and a channel, and the getters combine those with values kept under BaseMmkvDictionary keys in
 * e1_2.d. Tokens are cached in static fields after loading. Device identifiers are looked up once
 * and written back under their keys. SDK ids prefer a non-empty stored value and otherwise come
 * from environmentConfig. initConfig must run before any getter that reaches environmentConfig,
 * because that field is assigned nowhere else.
 */
package com.bravotor.lib_base.config;

import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import app.ServiceUtilsHolder;

import com.tencent.bugly.proguard.e1_2;

import device.DeviceIds;

import java.util.Objects;

import app.sla.ServiceUtils;

public class MyBaseConfig {
    public static final int CLICK_TIME_ID = 359845155;
    public static final int CLICK_FREQUENCY_ID = 359845156;
    public static final int CLICK_BUSINESS_ID = 359845157;
    public static final int CLICK_BUTTON_NAME_ID = 359845158;
    public static final int CLICK_BUTTON_KEY_ID = 359845159;
    public static final int REQUEST_PERMISSIONS_BASE_CODE = 15830;

    /**
     * The fields from appIcon to channelEnum, and vestId, are assigned only in initConfig, so
     * until it runs they read as 0, false or null.
     */
    @DrawableRes
    private static int appIcon;
    private static String appName;
    private static String packageName;
    private static boolean debug;
    private static int versionCode;
    private static int DEBUG_AD_FREE;
    private static String versionName;
    private static EnvironmentConfigInterface environmentConfig;
    private static ChannelEnum channelEnum;

    /**
     * These are in-memory copies of the tokens. An empty copy makes the next get reload from
     * e1_2.d.
     */
    private static String userToken;
    private static String guestToken;
    private static String vestId;

    /**
     * These flags are not cached: every read goes to e1_2.d.
     */
    public static void setIsBlackUser(boolean isBlackUser) {
        e1_2.d.putBoolean(BaseMmkvDictionary.KEY_BASE_USER_IS_BLACK_USER, isBlackUser);
    }
    public static boolean isIsBlackUser() {
        return e1_2.d.getBoolean(BaseMmkvDictionary.KEY_BASE_USER_IS_BLACK_USER,false);
    }
    public static void setIsReviewStatus(boolean isReviewStatus) {
        e1_2.d.putBoolean(BaseMmkvDictionary.KEY_BASE_USER_IS_REVIEW_STATUS, isReviewStatus);
    }
    public static boolean isIsReviewStatus() {
        return e1_2.d.getBoolean(BaseMmkvDictionary.KEY_BASE_USER_IS_REVIEW_STATUS,false);
    }

    /**
     * The cache and the stored value are updated together, so getUserToken returns the new token
     * immediately.
     */
    public static void setUserToken(String token) {
        userToken = token;
        e1_2.d.putString(BaseMmkvDictionary.KEY_BASE_USER_TOKEN, token);
        e1_2.d.async();
    }

    public static void setGuestToken(String token) {
        guestToken = token;
        e1_2.d.putString(BaseMmkvDictionary.KEY_BASE_GUEST_TOKEN, token);
        e1_2.d.async();
    }

    /**
     * This returns the cached token if it is non-empty. Otherwise it loads the token with a
     * default of "" and caches it. An empty result is not sticky, so later calls try the load
     * again.
     */
    public static String getGuestToken() {
        if (!TextUtils.isEmpty(guestToken)) {
            return guestToken;
        }
        guestToken = e1_2.d.getString(BaseMmkvDictionary.KEY_BASE_GUEST_TOKEN, "");
        return guestToken;
    }
    /**
     * A non-empty stored id wins. An empty or missing one falls back to environmentConfig, so a
     * stored "" still yields environmentConfig.getAdSparkAppId().
     */
    public static String getAdSparkAppId() {
        String appid = e1_2.d.getString(BaseMmkvDictionary.KEY_SDK_ADSPARK_APPID, "");
        if (TextUtils.isEmpty(appid)) {
            return environmentConfig.getAdSparkAppId();
        }
        return appid;
    }
    /**
     * static synchronized locks the class, so this method, getImei and getOpenAndroidId never run
     * at the same time. A stored id is returned first. Otherwise ANDROID_ID is read through the
     * application held by ServiceUtilsHolder and stored only if it is non-empty, so an empty
     * result is retried on the next call. Any exception yields "".
     */
    public static synchronized String getAndroidId() {
        try {
            String anid = e1_2.d.getString(BaseMmkvDictionary.KEY_BASE_ANID, "");
            if (!TextUtils.isEmpty(anid)) {
                return anid;
            }
            Application application = (Application) ServiceUtilsHolder.instance.application;
            anid = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(anid)) {
                e1_2.d.putString(BaseMmkvDictionary.KEY_BASE_ANID, anid);
            }
            return anid;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getAppIcon() {
        return appIcon;
    }
    public static String getAppMatrixBaseUrl() {
        return environmentConfig.getAppMatrixBaseUrl();
    }

    public static String getAppName() {
        return appName;
    }
    public static String getBaseApiHost() {
        return environmentConfig.getBaseApiHost();
    }
    public static String getBaseProtectionUrl() {
        return environmentConfig.getBaseProtectionUrl();
    }
    /**
     * Uses the same stored-then-environment lookup as getAdSparkAppId.
     */
    public static String getBuglyAppId() {
        String appid = e1_2.d.getString(BaseMmkvDictionary.KEY_SDK_BUGLY_APPID, "");
        if (TextUtils.isEmpty(appid)) {
            return environmentConfig.getBuglyAppId();
        }
        return appid;
    }
    /**
     * A null channel, whether before initConfig or because null was passed, reads as none.
     */
    public static ChannelEnum getChannelEnum() {
        if (channelEnum == null) {
            return ChannelEnum.none;
        }
        return channelEnum;
    }

    /**
     * Returns the ordinal as a string, for example "0" for none. A null channelEnum throws inside
     * and also gives none's ordinal.
     */
    public static String getChannelId() {
        String channelId;
        try {
            channelId = String.valueOf(channelEnum.ordinal());
        } catch (Exception e) {
            channelId = String.valueOf(ChannelEnum.none.ordinal());
        }
        return channelId;
    }

    public static String getChannelName() {
        String channelName;
        try {
            channelName = String.valueOf(channelEnum);
        } catch (Exception e) {
            channelName = ChannelEnum.none.name();
        }
        return channelName;
    }

    /**
     * This only reads the value and never fetches it, returning "" if nothing is stored.
     */
    public static String getCsjDeviceId() {
        return e1_2.d.getString(BaseMmkvDictionary.KEY_BASE_DID, "");
    }

    public static String getCsjInstallId() {
        return e1_2.d.getString(BaseMmkvDictionary.KEY_BASE_IID, "");
    }

    public static int getDebugAdFree() {
        return DEBUG_AD_FREE;
    }

    public static EnvironmentEnum getEnvironment() {
        return environmentConfig.getEnvironment();
    }



    public static boolean isLongVipUser() {
        return e1_2.d.getBoolean(BaseMmkvDictionary.KEY_BASE_USER_IS_VIP_LONG,false);
    }

    public static boolean isPromotionUser() {
        return e1_2.d.getBoolean(BaseMmkvDictionary.KEY_BASE_USER_IS_PROMOTION,false);
    }

    public static boolean isVipUser() {
        return e1_2.d.getBoolean(BaseMmkvDictionary.KEY_BASE_USER_IS_VIP,false);
    }

    /**
     * There are three outcomes. The "null" marker returns "" with no retry. A stored non-empty
     * IMEI is returned as-is. Otherwise the device is queried once and either the IMEI or the
     * marker is stored.
     */
    public static synchronized String getImei() {
        try {
            String imei = e1_2.d.getString(BaseMmkvDictionary.KEY_BASE_IMEI, "");
            // "null" is stored once reading the IMEI has failed
            if (Objects.equals(imei, "null")) {
                return "";
            }
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
            Application application = (Application) ServiceUtilsHolder.instance.application;
            imei = DeviceIds.getImei(application);
            if (!TextUtils.isEmpty(imei)) {
                e1_2.d.putString(BaseMmkvDictionary.KEY_BASE_IMEI, imei);
            }else {
                e1_2.d.putString(BaseMmkvDictionary.KEY_BASE_IMEI, "null");
            }
            // On the failing call this still returns whatever DeviceIds returned, which may be
            // empty or null. Only later calls return "".
            return imei;
        }catch (Exception e) {
            return "";
        }
    }
    /**
     * Unlike getImei, an unsupported or empty lookup stores nothing, so every later call checks
     * support again.
     */
    public static synchronized String getOpenAndroidId() {
        try {
            String oaid = e1_2.d.getString(BaseMmkvDictionary.KEY_BASE_OAID, "");
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
            ServiceUtils instance = ServiceUtilsHolder.instance;
            Application application = (Application) instance.application;
            boolean support = DeviceIds.isOaidSupported(application);
            if (support) {
                oaid = DeviceIds.getOaid((Application) instance.application);
                if (!TextUtils.isEmpty(oaid)) {
                    e1_2.d.putString(BaseMmkvDictionary.KEY_BASE_OAID, oaid);
                }
                return oaid;
            }

            return "";
        }catch (Exception e) {
            return "";
        }

    }

    public static String getPackageName() {
        return packageName;
    }
    public static String getS3BaseUrl() {
        return environmentConfig.getS3BaseUrl();
    }
    public static String getSSID() {
        return e1_2.d.getString(BaseMmkvDictionary.KEY_BASE_SSID, "");
    }

    /**
     * Uses the same stored-then-environment lookup as getAdSparkAppId.
     */
    public static String getTtAdSdkAppId() {
        String appid = e1_2.d.getString(BaseMmkvDictionary.KEY_SDK_TTADSDK_APPID, "");
        if (TextUtils.isEmpty(appid)) {
            return environmentConfig.getTtAdSdkAppId();
        }
        return appid;
    }
    /**
     * Uses the same stored-then-environment lookup as getAdSparkAppId.
     */
    public static String getUmengAppKey() {
        String appid = e1_2.d.getString(BaseMmkvDictionary.KEY_SDK_UMENG_APPKEY, "");
        if (TextUtils.isEmpty(appid)) {
            return environmentConfig.getUmengAppKey();
        }
        return appid;
    }
    /**
     * Uses the same stored-then-environment lookup as getAdSparkAppId.
     */
    public static String getUmengAppSecret() {
        String appSecret = e1_2.d.getString(BaseMmkvDictionary.KEY_SDK_UMENG_APPSECRET, "");
        if (TextUtils.isEmpty(appSecret)) {
            return environmentConfig.getUmengAppSecret();
        }
        return appSecret;
    }
    /**
     * Uses the same cache-then-load pattern as getGuestToken.
     */
    public static String getUserToken() {
        if (!TextUtils.isEmpty(userToken)) {
            return userToken;
        }

        userToken = e1_2.d.getString(BaseMmkvDictionary.KEY_BASE_USER_TOKEN, "");
        return userToken;
    }
    public static int getVersionCode() {
        return versionCode;
    }
    public static String getVersionName() {
        return versionName;
    }
    public static String getVestId() {
        return vestId;
    }
    /**
     * Each call overwrites every static setting, so calling it again replaces all earlier values.
     */
    public static void initConfig(int versionCode, String versionName, String appName, @DrawableRes int appIcon, String packageName, boolean debug, int DEBUG_AD_FREE, EnvironmentConfigInterface environmentConfig, String vestId, ChannelEnum channelEnum) {
        MyBaseConfig.DEBUG_AD_FREE = DEBUG_AD_FREE;
        MyBaseConfig.versionCode = versionCode;
        MyBaseConfig.appName = appName;
        MyBaseConfig.appIcon = appIcon;
        MyBaseConfig.packageName = packageName;
        MyBaseConfig.versionName = versionName;
        MyBaseConfig.debug = debug;
        MyBaseConfig.environmentConfig = environmentConfig;
        MyBaseConfig.vestId = vestId;
        MyBaseConfig.channelEnum = channelEnum;
    }

    public static boolean isDebug() {
        return debug;
    }



}
