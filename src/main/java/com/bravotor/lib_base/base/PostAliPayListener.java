/*
 * Handles the Alipay order response for the activity it is built with. A 200 response with data
 * and a non-empty body hands the whole response to PaymentRunnable on a new thread. Every other
 * outcome only shows the server message or a network toast, and unlike the handlers inside
 * BaseVipPayActivity it reports no payment failure. Network failures are only logged.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.PostPayAliApi;

class PostAliPayListener implements OnHttpListener<PostPayAliApi.PostPayVipBean> {

    /**
     * Passed on to PaymentRunnable, and held until the response arrives.
     */
    final BaseVipPayActivity activity;

    public PostAliPayListener(BaseVipPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable e) {
        logging.AppLogger.logFailure(e,
                new StringBuilder("postPayInfo 接口请求失败："), "BaseVipPayActivity");
    }

    @Override
    public void onHttpSuccess(@NonNull PostPayAliApi.PostPayVipBean bean) {
        Log.d("BaseVipPayActivity", "postPayInfo 接口请求成功：" + new Gson().toJson(bean));
        if (bean.getCode() == 200) {
            // getData is checked for null, so a 200 response with no data falls through to the
            // failure toast here.
            if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getBody())) {
                new Thread(new PaymentRunnable(activity, bean, 5)).start();
            } else {
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtil.show(bean.getMsg());
                } else {
                    ToastUtil.show("支付失败，请检查网络");
                }
            }
        } else {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastUtil.show(bean.getMsg());
            } else {
                ToastUtil.show("支付失败，请检查网络");
            }
        }
    }
}
