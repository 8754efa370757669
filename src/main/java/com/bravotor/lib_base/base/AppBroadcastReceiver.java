/*
 * One receiver class serves three roles chosen by kind: kind 0 registers the stored WeChat app id
 * with BaseMainActivity's IWXAPI, kind 1 handles the WeChat pay-result broadcast for
 * BaseMainActivity, and any other kind runs inside WidgetResidentService. In that last role it
 * copies battery, volume, Wi-Fi and cellular state into the e1_2.d store, syncs it and refreshes
 * the widgets. The store is always written and synced before refreshWidgets, so the refreshed
 * widgets read the new values. The wrapper must be the activity or service that matches the kind,
 * because each branch casts it.
 */
package com.bravotor.lib_base.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import app.ad.MainHandler;

import com.bravotor.windchimeswidget.service.WidgetResidentService;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * The owning activity or service, cast to its concrete type per kind in onReceive.
     */
    public final ContextWrapper wrapper;

    public AppBroadcastReceiver(ContextWrapper contextWrapper, int i) {
        this.kind = i;
        this.wrapper = contextWrapper;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i;
        boolean z = false;
        ContextWrapper contextWrapper = this.wrapper;
        switch (this.kind) {
            case 0:
                // When no app id is stored, the empty default is passed to registerApp unchanged;
                // nothing is registered only while wxApi is still null.
                String string = e1_2.d.getString("KEY_BASE_WECHAT_APPID", "");
                IWXAPI iwxapi = ((BaseMainActivity) contextWrapper).wxApi;
                if (iwxapi != null) {
                    iwxapi.registerApp(string);
                    return;
                }
                return;
            case 1:
                // Only the WeChat result action is handled; a null intent or any other action
                // returns at once.
                if (intent == null || !Objects.equals(intent.getAction(), "com.bravotor.REC_ACTION_WECHAT_RESULT")) {
                    return;
                }
                // -99 is the fallback for a missing extra, so a missing errCode can never match
                // the success value 0.
                int intExtra = intent.getIntExtra("type", -99);
                int intExtra2 = intent.getIntExtra("errCode", -99);
                ThreadPoolExecutor threadPoolExecutor = BaseMainActivity.sharedExecutor;
                Log.d("BaseMainActivity", "微信支付收到回馈完成,type=" + intExtra + ",errCode=" + intExtra2);
                BaseMainActivity baseMainActivity = (BaseMainActivity) contextWrapper;
                // Only errCode 0 with a pending trade number leads to checkPayStatus(1, false);
                // any other outcome clears the trade number, so a later success broadcast with no
                // new order falls into the else branch and is ignored.
                if (intExtra2 == 0 && !TextUtils.isEmpty(baseMainActivity.payTradeNo)) {
                    baseMainActivity.checkPayStatus(1, false);
                    return;
                } else {
                    baseMainActivity.payTradeNo = "";
                    return;
                }
            default:
                MainHandler appMessageHandler = WidgetResidentService.serviceHandler;
                Log.d("WidgetResidentService", "onReceive 后台服务收到广播 action=" + intent.getAction());
                boolean equals = "android.intent.action.BATTERY_CHANGED".equals(intent.getAction());
                WidgetResidentService widgetResidentService = (WidgetResidentService) contextWrapper;
                if (equals) {
                    float f2 = -1.0f;
                    try {
                        // Battery level as a fraction level/scale, e.g. 45/50 = 0.9, the form the
                        // widget placeholder %[device_power] reads (x100). Float division means a
                        // zero scale gives Infinity or NaN, not an exception; -1.0 stays only if
                        // reading throws.
                        f2 = (float) intent.getIntExtra("level", -1) / intent.getIntExtra("scale", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Status becomes -1 when the extra is absent or reading it throws.
                        i = intent.getIntExtra("status", -1);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        i = -1;
                    }
                    // Status 2 and 5 are BatteryManager's charging and full states, and both are
                    // stored as true; every other status, including -1, stores false.
                    if (i == 2 || i == 5) {
                        z = true;
                    }
                    MainHandler appMessageHandler2 = WidgetResidentService.serviceHandler;
                    Log.e("WidgetResidentService", "状态改变：当前系统电量：" + f2 * 100 + "%，充电状态：" + z);
                    e1_2.d.putFloat("KEY_WIDGET_DEVICE_PARAMS_BATTERY_VALUE", f2);
                    e1_2.d.putBoolean("KEY_WIDGET_DEVICE_PARAMS_BATTERY_STATE", z);
                    e1_2.d.sync();
                    widgetResidentService.refreshWidgets();
                    return;
                } else if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                    // Stream ids 3, 2 and 0 are AudioManager's music, ring and voice-call streams,
                    // each stored as an int under its own key.
                    int musicVolume = WidgetResidentService.getVolumePercent(3, context);
                    int ringVolume = WidgetResidentService.getVolumePercent(2, context);
                    int voiceVolume = WidgetResidentService.getVolumePercent(0, context);
                    Log.e("WidgetResidentService",
                            new StringBuilder("\u72b6\u6001\u6539\u53d8\uff1a\u5a92\u4f53\u97f3\u91cf: ").append(musicVolume)
                            .append("%\n\u94c3\u58f0\u97f3\u91cf: ").append(ringVolume).append("%\n\u901a\u8bdd\u97f3\u91cf: ").append(voiceVolume).append("%")
                            .toString());
                    e1_2.d.putInt("KEY_WIDGET_DEVICE_PARAMS_MUSIC_VOLUME", musicVolume);
                    e1_2.d.putInt("KEY_WIDGET_DEVICE_PARAMS_RING_VOLUME", ringVolume);
                    e1_2.d.putInt("KEY_WIDGET_DEVICE_PARAMS_VOICE_VOLUME", voiceVolume);
                    e1_2.d.sync();
                    widgetResidentService.refreshWidgets();
                    return;
                } else if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
                    // 4 is WifiManager's unknown state, used when the extra is absent. Only 1
                    // (disabled) and 3 (enabled) change the stored flag; the enabling and
                    // disabling states leave it as it was, but the store is still synced and the
                    // widgets refreshed.
                    int intExtra3 = intent.getIntExtra("wifi_state", 4);
                    if (intExtra3 == 1) {
                        e1_2.d.putBoolean("KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE", false);
                        Log.e("WidgetResidentService", "状态改变：Wifi已关闭");
                    } else if (intExtra3 == 3) {
                        e1_2.d.putBoolean("KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE", true);
                        Log.e("WidgetResidentService", "状态改变：Wifi已启用");
                    }
                    e1_2.d.sync();
                    widgetResidentService.refreshWidgets();
                    return;
                } else if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    if (Objects.equals(intent.getAction(), "com.bravotor.windchimeswidget.action.ACTION_REFRESH_REQUEST_PARAMS")) {
                        MainHandler appMessageHandler6 = WidgetResidentService.serviceHandler;
                        if (appMessageHandler6 != null) {
                            // The refresh task is posted on the service handler with a one-second
                            // delay; if that handler is still null, the request is dropped.
                            appMessageHandler6.postDelayed(new androidx.constraintlayout.helper.widget.DispatchRunnable(widgetResidentService, 25), 1000L);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    // Only mobile networks (type 0, ConnectivityManager.TYPE_MOBILE) update the
                    // cellular flag; Wi-Fi changes or a missing networkInfo extra return without a
                    // refresh.
                    NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                    if (networkInfo == null || networkInfo.getType() != 0) {
                        return;
                    }
                    if (networkInfo.isConnected()) {
                        e1_2.d.putBoolean("KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE", true);
                        Log.d("WidgetResidentService", "onReceive: 蜂窝网络已开启");
                    } else {
                        e1_2.d.putBoolean("KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE", false);
                        Log.d("WidgetResidentService", "onReceive: 蜂窝网络已关闭");
                    }
                    e1_2.d.sync();
                    widgetResidentService.refreshWidgets();
                    return;
                }
        }
    }
}
