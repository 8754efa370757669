/*
 * Handles the fast-login response for a VipPayTokenListener. Code 200 stores the returned token
 * and starts refreshUserInfo at attempt 1 for the owner's activity, which then finishes the
 * purchase for a VIP user or starts payment. Other codes show the server message or a generic
 * network toast, and network failures are only logged.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;

import java.util.Objects;

class PostFastLoginListener implements OnHttpListener<PostFastLoginApi.PostFastLoginBean> {

    final VipPayTokenListener owner;

    public PostFastLoginListener(VipPayTokenListener owner) {
        this.owner = owner;
    }

    @Override
    public void onHttpFail(@NonNull Throwable e) {
        logging.AppLogger.logFailure(e,
                new StringBuilder("onPhoneLoginConfig 接口请求失败："), "BaseVipPayActivity");
    }

    @Override
    public void onHttpSuccess(@NonNull PostFastLoginApi.PostFastLoginBean bean) {
        // Objects.equals tolerates a null code, which falls to the toast branch.
        if (Objects.equals(bean.getCode(), 200)) {
            MyBaseConfig.setUserToken(bean.getToken());
            Log.d("BaseVipPayActivity", "onPhoneLoginConfig 接口请求成功：" + bean.getCode());
            BaseVipPayActivity.refreshUserInfo(owner.activity, 1);
        } else {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastUtil.show(bean.getMsg());
            } else {
                ToastUtil.show("网络异常，请稍后重试！");
            }
        }
    }
}
