/*
 * Broadcast receiver for WeChat on the VIP pay screen. Mode 0 registers wxApi with the app id read
 * from e1_2.d under KEY_BASE_WECHAT_APPID. Any other mode handles the pay result broadcast: it
 * checks the order status on success, or reports a failure and clears tradeNo.
 */
package com.bravotor.lib_base.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.ad.AppGlobals;

import com.tencent.bugly.proguard.e1_2;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class VipPayWechatReceiver extends BroadcastReceiver {

    public final BaseVipPayActivity activity;
    public final int mode;

    public VipPayWechatReceiver(BaseVipPayActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BaseVipPayActivity activity = this.activity;
        switch (mode) {
            case 0 -> {
                AppGlobals.INSTANCE.getClass();
                String appId = e1_2.d.getString("KEY_BASE_WECHAT_APPID", "");
                IWXAPI iwxapi = activity.wxApi;
                // When wxApi is null, registration is skipped; a missing app id is passed as an
                // empty string.
                if (iwxapi != null) {
                    iwxapi.registerApp(appId);
                }
            }
            default -> {
                if (intent != null && Objects.equals(intent.getAction(), "com.bravotor.REC_ACTION_WECHAT_RESULT")) {
                    // Missing extras read as -99, so a broadcast without errCode takes the failure
                    // path.
                    int type = intent.getIntExtra("type", -99);
                    int errCode = intent.getIntExtra("errCode", -99);
                    ThreadPoolExecutor threadPoolExecutor = BaseVipPayActivity.threadPool;
                    Log.d("BaseVipPayActivity", "微信支付收到回馈完成,type=" + type + ",errCode=" + errCode);
                    // Success needs both errCode 0 and a pending tradeNo. errCode 0 with an empty
                    // tradeNo is still reported as a failure with code 0.
                    if (errCode == 0 && !TextUtils.isEmpty(activity.tradeNo)) {
                        activity.checkPayStatus(1, false);
                    } else {
                        BaseVipPayActivity.reportPayFail(activity, errCode, "微信支付回馈错误");
                        activity.tradeNo = "";
                    }
                }
            }
        }
    }
}
