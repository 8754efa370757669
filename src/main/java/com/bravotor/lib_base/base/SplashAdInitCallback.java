/*
 * Receives the ad SDK start result for the splash screen. Failure is logged and reported to Bugly;
 * success marks adSdkInited and calls checkInitDone.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.tencent.bugly.crashreport.CrashReport;

public final class SplashAdInitCallback implements TTAdSdk.Callback{

    public final BaseSplashActivity activity;

    public SplashAdInitCallback(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fail(int code, String message) {
        Log.e("BaseSplashActivity", "广告SDK TTAdSdk.start 初始化失败" + code + "--" + message);
        CrashReport.postCatchedException(new Exception("广告SDK TTAdSdk.start 初始化失败" + code + "--" + message));
    }

    @Override
    public final void success() {
        Log.e("BaseSplashActivity", "广告SDK TTAdSdk.start 初始化成功");
        // adSdkInited is shared with the SplashInitTimeoutTask fallback, so whichever sets it
        // first calls checkInitDone and the other one returns.
        if (activity.adSdkInited) {
            return;
        }
        activity.adSdkInited = true;
        activity.checkInitDone();
    }
}
