/*
 * Receives the Alipay signing result for BaseMainActivity (kind 0) or BaseVipPayActivity (any
 * other kind). Each activity's AtomicBoolean gates the callback so that it acts at most once per
 * signing attempt. Code 9000 leads to checkPayStatus(1, true), and any other code shows a failure
 * toast.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import app.ad.ToastUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PayResultCallback implements com.alipay.sdk.app.OpenAuthTask.Callback {

    public final int kind;
    public final BaseActivity activity;

    public PayResultCallback(BaseActivity baseVipPayActivity, int i) {
        this.kind = i;
        this.activity = baseVipPayActivity;
    }

    public final void onPayResult(final int resultStatus, final String result) {
        switch (this.kind) {
            case 0:
                final BaseMainActivity baseMainActivity = (BaseMainActivity) this.activity;
                AtomicBoolean aliPayRunning = baseMainActivity.aliPayRunning;
                // The flag is cleared before acting, so a repeated or late callback that finds it
                // false does nothing at all.
                if (aliPayRunning.get()) {
                    aliPayRunning.set(false);
                    if (resultStatus == 9000) {
                        Log.d("BaseMainActivity", "业务成功，结果码: " + resultStatus + "结果信息: " + result);
                        baseMainActivity.checkPayStatus(1, true);
                        return;
                    }
                    ToastUtil.showToast("签约失败，请重试");
                    return;
                }
                return;
            default:
                final BaseVipPayActivity baseVipPayActivity = (BaseVipPayActivity) this.activity;
                AtomicBoolean awaitingAliResult = baseVipPayActivity.awaitingAliResult;
                // This is the same once-only gate as kind 0, using BaseVipPayActivity's own flag.
                if (awaitingAliResult.get()) {
                    awaitingAliResult.set(false);
                    if (resultStatus == 9000) {
                        Log.d("BaseVipPayActivity", "业务成功，结果码: " + resultStatus + "结果信息: " + result);
                        baseVipPayActivity.checkPayStatus(1, true);
                        return;
                    }
                    ToastUtil.showToast("签约失败，请重试");
                    return;
                }
                return;
        }
    }
}
