/*
 * Stores an integer from the server under KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION when the response
 * code is 200. A failed request or another code writes nothing.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetMaxRequestPromotionApi;
import com.tencent.bugly.proguard.e1_2;

class MaxRequestPromotionCallback implements OnHttpListener<GetMaxRequestPromotionApi.GetCustomerPhoneBean> {
    final BaseSplashActivity activity;

    public MaxRequestPromotionCallback(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "getRefreshMaxRequestPromotion 接口请求失败：" + throwable.getMessage());
    }

    @Override
    public void onHttpSuccess(@NonNull GetMaxRequestPromotionApi.GetCustomerPhoneBean result) {
        Log.d("BaseSplashActivity", "getRefreshMaxRequestPromotion 接口请求成功：" + new Gson().toJson(result));
        if (result.getCode() == 200) {
            try {
                // Text such as "5" is stored as 5; a non-numeric value or null data throws, the
                // exception is swallowed, and the previously stored number stays.
                int num = Integer.parseInt(result.getData().getValue());
                e1_2.d.putInt("KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION", num);
            } catch (Exception e) {
            }
        }
    }
}
