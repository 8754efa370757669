/*
 * Sets AdManager's startupInProgress flag from the quick-start switch returned by the server; the
 * request is fired from the ad-config callback alongside the other follow-up requests.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import b6.AdManager;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetQuickStartApi;

import java.util.Objects;

class QuickStartCallback implements OnHttpListener<GetQuickStartApi.GetQuickStartBean> {
    final BaseSplashActivity activity;

    public QuickStartCallback(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "getQuickStartPromotion 接口请求失败：" + throwable.getMessage());
        // A failed request turns the flag off rather than leaving it as it was.
        AdManager.INSTANCE.startupInProgress = false;
        throwable.printStackTrace();
    }

    @Override
    public void onHttpSuccess(@NonNull GetQuickStartApi.GetQuickStartBean result) {
        Log.d("BaseSplashActivity", "getQuickStartPromotion 接口请求成功：" + new Gson().toJson(result));
        if (result.getCode() == 200) {
            try {
                // Only the exact string "1" sets the flag; "0", other text or a null value clear
                // it, and null data throws and also clears it. A code other than 200 leaves the
                // flag unchanged.
                String promotion = result.getData().getValue();
                AdManager.INSTANCE.startupInProgress = Objects.equals(promotion, "1");
            } catch (Exception e) {
                AdManager.INSTANCE.startupInProgress = false;
            }
        }
    }
}
