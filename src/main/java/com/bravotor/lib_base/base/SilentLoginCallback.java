/*
 * Finishes the guest-login step: success stores the returned token as the guest token, and failure
 * attaches the request as JSON to the crash report and posts a handled exception. Both paths then
 * call fetchAdConfig, so a failed login does not halt startup.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;

import com.tencent.bugly.crashreport.CrashReport;

class SilentLoginCallback implements OnHttpListener<PostSilenceLoginApi.PostSilenceLoginBean> {
    final BaseSplashActivity activity;
    /**
     * Held only so the failure path can serialise the exact request that failed.
     */
    final PostSilenceLoginApi loginApi;

    public SilentLoginCallback(BaseSplashActivity activity, PostSilenceLoginApi loginApi) {
        this.activity = activity;
        this.loginApi = loginApi;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "游客静默登录 接口请求失败：" + throwable.getMessage());
        // 保存当前登录请求信息
        CrashReport.putUserData(activity, "silentLoginApi", new Gson().toJson(loginApi));
        CrashReport.postCatchedException(new Exception("游客静默登录失败"));

        throwable.printStackTrace();
        BaseSplashActivity.fetchAdConfig(activity);
    }

    @Override
    public void onHttpSuccess(@NonNull PostSilenceLoginApi.PostSilenceLoginBean result) {
        Log.d("BaseSplashActivity", "游客静默登录 接口请求成功");
        MyBaseConfig.setGuestToken(result.getToken());

        BaseSplashActivity.fetchAdConfig(activity);
    }
}
