/*
 * Handles the one-click login token result for MineFragment. On code 600000 it keeps the token in
 * fragment.placeholder and posts it with the CSJ device id through PostFastLoginApi to
 * PhoneLoginResultListener. It then runs the account switch task on the shared thread pool, hides
 * the loading dialog and starts a TokenUploadRunnable thread. On failure it offers the phone code
 * login dialog unless the code is 700000, then always closes the login page and the loading
 * dialog.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.PostRequest;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.windchimeswidget.ui.fragment.MineFragment;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.util.concurrent.ThreadPoolExecutor;

import tasks.TokenUploadRunnable;

public final class MineTokenListener implements UMTokenResultListener{

    public final MineFragment fragment;

    public MineTokenListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTokenSuccess(String s) {
        MineFragment fragment = this.fragment;
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(s);
            // Code 600001 is only logged; nothing else happens for it.
            if ("600001".equals(tokenRet.getCode())) {
                Log.i("BaseMineFragment", "友盟 唤起授权页成功：" + s);
            }
            if ("600000".equals(tokenRet.getCode())) {
                Log.i("BaseMineFragment", "友盟 获取token成功：" + s);
                // placeholder must be set first because the request and the background task both
                // read it back from the fragment.
                fragment.placeholder = tokenRet.getToken();
                String agreeCsjDeviceId = MyBaseConfig.getCsjDeviceId();
                String placeholder = fragment.placeholder;
                PostRequest post = EasyHttp.post(ApplicationLifecycle.getInstance());
                PostFastLoginApi postLogOrdApi = new PostFastLoginApi(agreeCsjDeviceId, placeholder);
                post.api(postLogOrdApi).request(new PhoneLoginResultListener(this));
                String u = fragment.placeholder;
                ThreadPoolExecutor threadPoolExecutor = BaseMineFragment.threadPool;
                // Mode 0 makes the task switch accounts off the main thread and then post its own
                // mode 1 finishing step back to the UI.
                threadPoolExecutor.execute(new MineFastLoginTask(fragment, u, 0));
                fragment.loginDialog.dismissLoading();
                final String token = tokenRet.getToken();
                new Thread(new TokenUploadRunnable(this, token, 1)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTokenFailed(String s) {
        MineFragment fragment = this.fragment;
        // Parsing errors are caught here so the cleanup calls below still run.
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(s);
            if (!"700000".equals(tokenRet.getCode())) {
                new PhoneCodeLoginDialog(fragment.activity, new PhoneCodeLoginCallback(this, 5)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.verifyHelper.quitLoginPage();
        fragment.loginDialog.dismissLoading();
    }
}
