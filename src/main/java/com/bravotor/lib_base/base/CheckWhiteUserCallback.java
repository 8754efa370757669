/*
 * Stores the whitelist-check result as the black-user flag: only a data value equal to Boolean
 * true sets it, and any other value, null included, clears it. A failed request leaves the flag as
 * it was, and checkInitDone later sends it as is_black in the AppInit report.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetCheckWhiteUserApi;

import java.util.Objects;

class CheckWhiteUserCallback implements OnHttpListener<GetCheckWhiteUserApi.GetCheckWhiteUserBean> {
    final BaseSplashActivity activity;

    public CheckWhiteUserCallback(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "onCheckWhiteList 接口请求失败：" + throwable.getMessage());
    }

    @Override
    public void onHttpSuccess(@NonNull GetCheckWhiteUserApi.GetCheckWhiteUserBean result) {
        MyBaseConfig.setIsBlackUser(Objects.equals(result.getData(), true));
        Log.d("BaseSplashActivity", "onCheckWhiteList 接口请求成功：" + new Gson().toJson(result));
    }
}
