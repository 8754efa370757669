/*
 * Listens for AppLog device id callbacks during splash and starts the silent login from the first
 * usable id. onIdLoaded and onRemoteIdGet run the same steps on their own id values. Each skips if
 * activity.flag is already set or the device id is empty, then sets the flag. It uses the device
 * id as the Bugly user id and puts it under KEY_BASE_DID only when no CSJ device id is configured.
 * It then puts non-empty iid and ssid and calls silentLogin. The two config callbacks only log.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;


import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.tencent.bugly.proguard.e1_2;

import logging.AppLogger;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONObject;

public final class SplashDataObserver implements IDataObserver {

    public final BaseSplashActivity activity;

    public SplashDataObserver(BaseSplashActivity activity) {
        this.activity = activity;
    }

    // 当 did/iid/ssid 获取成功后回调
    @Override
    public final void onIdLoaded(String deviceId, String iid, String ssid) {
        Log.i("BaseSplashActivity", AppLogger.newBuilder("AdSpark onIdLoaded did=", deviceId, "，iid=", iid, "，ssid=", ssid)
                .toString());
        BaseSplashActivity baseSplashActivity = this.activity;
        // flag is shared with the timeout task and with onRemoteIdGet, so only the first source with an id
        // continues.
        if (baseSplashActivity.flag) {
            return;
        }
        // An empty id returns before flag is set, so a later callback or the timeout task can
        // still start the login.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        baseSplashActivity.flag = true;
        // A configured CSJ device id takes precedence. With one present, deviceId neither becomes
        // the Bugly user id nor is put under KEY_BASE_DID, but silentLogin still runs.
        if (TextUtils.isEmpty(MyBaseConfig.getCsjDeviceId())) {
            if (!TextUtils.isEmpty(deviceId)) {
                CrashReport.setUserId(deviceId);
                e1_2.d.putString("KEY_BASE_DID", deviceId);
            }
        }
        // Empty iid or ssid values are skipped rather than put as empty strings.
        if (!TextUtils.isEmpty(iid)) {
            e1_2.d.putString("KEY_BASE_IID", iid);
        }
        if (!TextUtils.isEmpty(ssid)) {
            e1_2.d.putString("KEY_BASE_SSID", ssid);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            baseSplashActivity.silentLogin();
        }
    }

    // 当 ab 实验配置返回后回调
    @Override //IDataObserver
    public final void onRemoteAbConfigGet(boolean changed, JSONObject config) {
        // Logs the changed flag and the full config; it does not touch flag or start login.
        Log.i("BaseSplashActivity",
                new StringBuilder("AdSpark onRemoteAbConfigGet 返回全部进组信息：").append(changed).append("----")
                        .append(config.toString()).toString());
    }

    // 获取最新的did
    @Override //IDataObserver
    public final void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid) {
        // Same flow as onIdLoaded, but fed from the newest ids; the old values are only logged.
        String bd_did = AppLog.a.h();
        // bd_did comes from AppLog.a.h() and is used only in this log line.
        StringBuilder builder = new StringBuilder("AdSpark onRemoteIdGet bd_did=");
        builder.append(bd_did);
        builder.append("，changed=");
        builder.append(changed);
        builder.append("，oldDid=");
        builder.append(oldDid).append("，newDid=").append(newDid).append("，oldIid=");
        builder.append(oldIid).append("，newIid=").append(newIid).append("，oldSsid=");
        builder.append(oldSsid);
        builder.append("，newSsid=");
        builder.append(newSsid);
        Log.i("BaseSplashActivity", builder.toString());
        BaseSplashActivity activity = this.activity;
        if (activity.flag) {
            return;
        }
        // Waits for a non-empty new id without consuming flag, like the empty check in onIdLoaded.
        if (TextUtils.isEmpty(newDid)) {
            return;
        }
        activity.flag = true;
        // As in onIdLoaded, newDid is only used for Bugly and KEY_BASE_DID when no CSJ device id
        // is configured.
        if (TextUtils.isEmpty(MyBaseConfig.getCsjDeviceId()) && !TextUtils.isEmpty(newDid)) {
            CrashReport.setUserId(newDid);
            e1_2.d.putString("KEY_BASE_DID", newDid);
        }
        if (!TextUtils.isEmpty(newIid)) {
            e1_2.d.putString("KEY_BASE_IID", newIid);
        }
        if (!TextUtils.isEmpty(newSsid)) {
            e1_2.d.putString("KEY_BASE_SSID", newSsid);
        }
        if (!TextUtils.isEmpty(newDid)) {
            activity.silentLogin();
        }
    }

    // 远程配置返回后回调
    @Override
    public final void onRemoteConfigGet(boolean changed, JSONObject config) {
        // Logs only; the remote config has no effect on the splash flow here.
        Log.i("BaseSplashActivity",
                new StringBuilder("AdSpark onRemoteConfigGet ：").append(changed).append("----").append(config.toString())
                        .toString());
    }
}
