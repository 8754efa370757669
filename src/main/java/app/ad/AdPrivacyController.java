/*
 * Answers the ad SDK's privacy questions. Location, Wi-Fi state and external storage are allowed
 * only while the bound activity holds the matching permission, while phone state, audio recording
 * and Android ID access are refused. Device identifiers come from MyBaseConfig instead, and
 * mediation privacy comes from NoTrackingPrivacyConfig.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;

import java.util.HashMap;
import java.util.Map;

/**
 * 穿山甲 SDK 隐私控制
 * 在此返回App的隐私数据（IMEI、OAID、AndroidID等）
 */
public final class AdPrivacyController extends TTCustomController {

  /**
   * Permission checks run against this activity on every call, so the answers follow permissions
   * granted or revoked after construction.
   */
  public final BaseActivity activity;

  public AdPrivacyController(BaseActivity activity) {
    this.activity = activity;
  }

  //是否允许SDK主动使用地理位置信息
  @Override
  public boolean isCanUseLocation() {
    return activity.hasPermissions(PermissionCode.LOCATION_CODE);
  }

  //当isCanUseLocation=false时，可传入地理位置信息，穿山甲sdk使用您传入的地理位置信息
  @Override
  public LocationProvider getTTLocation() {
    // Returning null supplies no location, even when isCanUseLocation is false.
    return null;
  }

  //是否允许SDK主动使用WIFI状态
  @Override
  public boolean isCanUseWifiState() {
    return activity.hasPermissions(PermissionCode.WIFI_STATE_CODE);
  }

  @Override
  public boolean alist() {
    return false;
  }

  //是否允许SDK主动使用手机状态
  @Override
  public boolean isCanUsePhoneState() {
    return false;
  }

  //当isCanUseWifiState=false时，可传入mac地址信息，穿山甲sdk使用您传入的mac信息
  @Override
  public String getMacAddress() {
    // The empty string means no MAC address is supplied.
    return "";
  }

  //是否允许SDK写外部存储
  @Override
  public boolean isCanUseWriteExternal() {
    return activity.hasPermissions(PermissionCode.STORAGE_CODE);
  }

  //是否允许记录音频
  @Override
  public boolean isCanUsePermissionRecordAudio() {
    return false;
  }

  //当isCanUseOaid为false时，开发者需要传入oaid
  @Override
  public String getDevOaid() {
    return MyBaseConfig.getOpenAndroidId();
  }

  //当isCanUseAndroidId为false时，开发者需要传入AndroidID
  @Override
  public String getAndroidId() {
    return MyBaseConfig.getAndroidId();
  }

  //当isCanUsePhoneState为false时，开发者需要传入imei
  @Override
  public String getDevImei() {
    return MyBaseConfig.getImei();
  }

  //是否允许Sdk获取androidID
  @Override
  public boolean isCanUseAndroidId() {
    return false;
  }

  //穿山甲的隐私信息配置
  @Override
  public Map<String, String> userPrivacyConfig() {
    Map<String, String> map = new HashMap<>();
    // The map holds a single entry, installUninstallListen set to "0", and each call builds a new
    // map.
    map.put("installUninstallListen", "0");
    return map;
  }

  //聚合广告的隐私配置
  @Override
  public IMediationPrivacyConfig getMediationPrivacyConfig() {
    // A new NoTrackingPrivacyConfig is built on every call.
    return new NoTrackingPrivacyConfig();
  }
}
