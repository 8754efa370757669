/*
 * Fallback steps for splash initialisation. Mode 0 starts silentLogin if no device id callback has
 * set activity.flag yet. Any other mode calls checkInitDone if the ad SDK has not set adSdkInited.
 * Each branch sets its flag before acting, so a matching callback that arrives afterwards returns
 * early. Each branch also logs the fallback and reports it to Bugly.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

public final class SplashInitTimeoutTask implements Runnable{

    public final BaseSplashActivity activity;

    public final int mode;

    public SplashInitTimeoutTask(BaseSplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                BaseSplashActivity activity = this.activity;
                if (!activity.flag) {
                    activity.flag = true;
                    CrashReport.postCatchedException(new Exception("AdSpark 初始化超时，补偿接口请求"));
                    Log.e("BaseSplashActivity", "AdSpark 初始化超时，补偿接口请求");
                    activity.silentLogin();
                }
            }
            default -> {
                BaseSplashActivity activity1 = this.activity;
                if (!activity1.adSdkInited) {
                    activity1.adSdkInited = true;
                    CrashReport.postCatchedException(new Exception("广告SDK TTAdSdk.start 初始化超时，补偿接口请求"));
                    Log.e("BaseSplashActivity", "广告SDK TTAdSdk.start 初始化超时，补偿接口请求");
                    activity1.checkInitDone();
                }
            }
        }
    }
}
