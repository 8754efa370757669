/*
 * Handles the WeChat order response for the activity it holds. A 200 response with data starts
 * PaymentRunnable with that data on a new thread, and any other reply shows the server message or
 * a generic failure toast. It records no failure event and only logs network errors.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.PostPayWeChatApi;

class PostWeChatPayListener implements OnHttpListener<PostPayWeChatApi.PostPayVipBean> {

    final BaseVipPayActivity activity;

    public PostWeChatPayListener(BaseVipPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable e) {
        logging.AppLogger.logFailure(e,
                new StringBuilder("postPayInfo 接口请求失败："), "BaseVipPayActivity");
    }

    @Override
    public void onHttpSuccess(@NonNull PostPayWeChatApi.PostPayVipBean bean) {
        Log.d("BaseVipPayActivity", "postPayInfo 接口请求成功：" + new Gson().toJson(bean));
        // A 200 response with null data is treated like a failed order.
        if (bean.getCode() == 200 && bean.getData() != null) {
            new Thread(new PaymentRunnable(activity, bean.getData(), 4)).start();
        } else {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastUtil.show(bean.getMsg());
            } else {
                ToastUtil.show("支付失败，请检查网络");
            }
        }
    }
}
