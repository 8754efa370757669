/*
 * Handles the fast-login reply. On code 200 it stores the returned token and has the owning
 * fragment reload user info from its first attempt. Other codes show the server message, and
 * network failures are only logged.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;

import java.util.Objects;

public class PhoneLoginResultListener implements OnHttpListener<PostFastLoginApi.PostFastLoginBean> {

    /**
     * Gives access to the fragment whose fetchUserInfo is rerun after a login.
     */
    final MineTokenListener owner;

    public PhoneLoginResultListener(MineTokenListener owner) {
        this.owner = owner;
    }

    @Override
    public void onHttpFail(@NonNull Throwable e) {
        logging.AppLogger.logFailure(e,
                new StringBuilder("onPhoneLoginConfig 接口请求失败："), "BaseMineFragment");
    }

    @Override
    public void onHttpSuccess(@NonNull PostFastLoginApi.PostFastLoginBean bean) {
        // The token is stored before fetchUserInfo(1) runs, so the reload uses the new login.
        if (Objects.equals(bean.getCode(), 200)) {
            MyBaseConfig.setUserToken(bean.getToken());
            // 响应中含登录令牌，只记录返回码
            Log.d("BaseMineFragment", "onPhoneLoginConfig 接口请求成功：" + bean.getCode());
            owner.fragment.fetchUserInfo(1);

        } else {
            ToastUtil.show(bean.getMsg());
        }
    }
}
