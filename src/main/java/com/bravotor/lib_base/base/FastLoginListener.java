/*
 * Handles the server reply to the one-tap login request made through an OneClickLoginListener. A
 * 200 code stores the returned token and restarts refreshVipStatus at 1 on the owner's activity,
 * which continues the purchase flow. Any other code shows the server message, and a network
 * failure is only logged.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;

import java.util.Objects;

class FastLoginListener implements OnHttpListener<PostFastLoginApi.PostFastLoginBean> {
    final OneClickLoginListener owner;

    public FastLoginListener(OneClickLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void onHttpSuccess(@NonNull PostFastLoginApi.PostFastLoginBean result) {
        // 保存 userToken 并刷新会员流程
        if (Objects.equals(result.getCode(), 200)) {
            // The token is stored before refreshVipStatus sends its profile request.
            MyBaseConfig.setUserToken(result.getToken());
            Log.d(BaseMainActivity.TAG, "onPhoneLoginConfig 接口请求成功：" + new Gson().toJson(result));
            BaseMainActivity.refreshVipStatus(owner.activity, 1);
        } else {
            ToastUtil.show(result.getMsg());
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        logging.AppLogger.logFailure(throwable,
                new StringBuilder("onPhoneLoginConfig 接口请求失败："), BaseMainActivity.TAG);
    }
}
