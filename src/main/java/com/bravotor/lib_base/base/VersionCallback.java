/*
 * Turns review status on when the version response carries a review status of exactly 1, which
 * makes initAdSdk skip starting the ad SDK. Any other value, a failed request or null data leaves
 * the setting as it was, and this callback never sets it back to false.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetVersionApi;

import java.util.Objects;

class VersionCallback implements OnHttpListener<GetVersionApi.GetVersionBean> {
    final BaseSplashActivity activity;

    public VersionCallback(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "onGetVersion 接口请求失败：" + throwable.getMessage());
    }

    @Override
    public void onHttpSuccess(@NonNull GetVersionApi.GetVersionBean result) {
        Log.d("BaseSplashActivity", "onGetVersion 接口请求成功：" + new Gson().toJson(result));
        try {
            // getData() returning null throws here and is swallowed by the empty catch.
            if (Objects.equals(result.getData().getReviewStatus(), 1)) {
                MyBaseConfig.setIsReviewStatus(true);
            }
        } catch (Exception e) {

        }
    }
}
