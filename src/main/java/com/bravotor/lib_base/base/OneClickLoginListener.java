/*
 * Receives the one-click login token result for MainActivity. On failure it may open the
 * phone-code login dialog, and it always closes the login page and the loading view. On a success
 * response with code 600000 it stores the token in extraData, posts a fast-login request with the
 * device id and that token, queues a OneClickLoginRunnable on the shared executor and starts a
 * TokenUploadRunnable on a new thread.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.PostRequest;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.util.concurrent.ThreadPoolExecutor;

import tasks.TokenUploadRunnable;

public final class OneClickLoginListener implements UMTokenResultListener {

    public final MainActivity activity;

    public OneClickLoginListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.umeng.umverify.listener.UMTokenResultListener
    public final void onTokenFailed(String str) {
        BaseMainActivity baseMainActivity = this.activity;
        try {
            // Every failure code except 700000 opens the phone-code dialog; if parsing the JSON
            // throws, no dialog is shown, but the page and loading view are still closed below.
            if (!"700000".equals(UMTokenRet.fromJson(str).getCode())) {
                PhoneCodeLoginCallback phoneCodeLoginCallback = new PhoneCodeLoginCallback(this, 1);
                new PhoneCodeLoginDialog(baseMainActivity, phoneCodeLoginCallback).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseMainActivity.verifyHelper.quitLoginPage();
        baseMainActivity.verifyDialog.hideLoading();
    }

    @Override // com.umeng.umverify.listener.UMTokenResultListener
    public final void onTokenSuccess(final String str) {
        final MainActivity mainActivity = this.activity;
        try {
            UMTokenRet fromJson = UMTokenRet.fromJson(str);
            // 600001 is only logged; a response carries one code, so at most one of these two
            // checks does anything.
            if ("600001".equals(fromJson.getCode())) {
                ThreadPoolExecutor threadPoolExecutor = BaseMainActivity.sharedExecutor;
                Log.i("BaseMainActivity", "友盟 唤起授权页成功：" + str);
            }
            if ("600000".equals(fromJson.getCode())) {
                ThreadPoolExecutor threadPoolExecutor2 = BaseMainActivity.sharedExecutor;
                Log.i("BaseMainActivity", "友盟 获取token成功：" + str);
                // extraData must be set first because both the fast-login request and the queued
                // runnable read it.
                mainActivity.extraData = fromJson.getToken();
                ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance()).api(new PostFastLoginApi(MyBaseConfig.getCsjDeviceId(), mainActivity.extraData))).request(new FastLoginListener(this));
                BaseMainActivity.sharedExecutor.execute(new OneClickLoginRunnable(mainActivity, mainActivity.extraData, 0));
                mainActivity.verifyDialog.hideLoading();
                final String token = fromJson.getToken();
                // The token upload runs on its own new thread, not on the shared executor.
                new Thread(new TokenUploadRunnable(this, token, 1)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
