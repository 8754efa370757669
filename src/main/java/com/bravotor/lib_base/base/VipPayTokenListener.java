/*
 * Handles the one-click login token result on the VIP pay screen. Code 600000 keeps the token in
 * activity.pendingOrderId and posts it with the CSJ device id through PostFastLoginApi to
 * PostFastLoginListener. It then runs the account switch task on the shared pool, hides loading
 * and starts a TokenUploadRunnable thread. Code 600001 is only logged. A failed result shows the
 * phone code login dialog unless its code is 700000, then the login page and loading are always
 * closed.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.PostRequest;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;
import tasks.TokenUploadRunnable;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.util.concurrent.ThreadPoolExecutor;

public final class VipPayTokenListener implements UMTokenResultListener{

    public final VipPayActivity activity;

    public VipPayTokenListener(VipPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTokenSuccess(String s) {
        VipPayActivity activity = this.activity;
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(s);
            if ("600001".equals(tokenRet.getCode())) {
                ThreadPoolExecutor threadPoolExecutor = BaseVipPayActivity.threadPool;
                Log.i("BaseVipPayActivity", "友盟 唤起授权页成功：" + s);
            }
            if ("600000".equals(tokenRet.getCode())) {
                ThreadPoolExecutor threadPoolExecutor1 = BaseVipPayActivity.threadPool;
                Log.i("BaseVipPayActivity", "友盟 获取token成功：" + s);
                // pendingOrderId is written before the request and the task read it back, so both
                // get this token.
                activity.pendingOrderId = tokenRet.getToken();
                String agreeCsjDeviceId = MyBaseConfig.getCsjDeviceId();
                String placeholder = activity.pendingOrderId;
                PostRequest post = EasyHttp.post(ApplicationLifecycle.getInstance());
                PostFastLoginApi postLogOrdApi = new PostFastLoginApi(agreeCsjDeviceId, placeholder);
                post.api(postLogOrdApi).request(new PostFastLoginListener(this));
                String u = activity.pendingOrderId;
                ThreadPoolExecutor threadPoolExecutor3 = BaseVipPayActivity.threadPool;
                // Mode 0 runs the switch off the main thread; it posts its own finishing step back
                // to the UI.
                threadPoolExecutor3.execute(new VipPayLoginTask(activity, u, 0));
                activity.dialog.dismissLoading();
                final String token = tokenRet.getToken();
                new Thread(new TokenUploadRunnable(this, token, 1)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTokenFailed(String s) {
        BaseVipPayActivity activity = this.activity;
        try {
            // A parse error is caught here so the two cleanup calls below still run.
            UMTokenRet tokenRet = UMTokenRet.fromJson(s);
            if (!"700000".equals(tokenRet.getCode())) {
                new PhoneCodeLoginDialog(activity, new PhoneCodeLoginCallback(this, 7)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.verifyHelper.quitLoginPage();
        activity.dialog.dismissLoading();
    }
}
