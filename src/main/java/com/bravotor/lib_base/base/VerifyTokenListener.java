/*
 * Routes verification SDK callbacks back into a BaseVipPayActivity, and the stage field decides
 * how a token success is handled. At stage 0, a matching result code starts login-page
 * acceleration through a second listener built at stage 2. Any other stage ends pre-fetching by
 * releasing the pre-login listener. An auth result opens the phone-code login dialog.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.lib_base.dialog.AuthCallback;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.util.concurrent.ThreadPoolExecutor;

public final class VerifyTokenListener implements UMTokenResultListener, AuthCallback, UMPreLoginResultListener {
    /**
     * Fixed at construction: 0 selects the environment-check branch of onTokenSuccess, and every
     * other value selects the default branch.
     */
    public final int stage;
    public final BaseVipPayActivity activity;

    public VerifyTokenListener(BaseVipPayActivity activity, int stage){
        this.stage = stage;
        this.activity = activity;
    }

    @Override
    public void onTokenSuccess(String s) {
        switch (stage){
            case 0:
                try {
                    // Set before parsing, so it stays true even when fromJson throws and the
                    // exception below is only printed.
                    activity.payInProgress = true;
                    ThreadPoolExecutor threadPool = BaseVipPayActivity.threadPool;
                    Log.i("BaseVipPayActivity", "友盟 checkEnvAvailable：" + s);
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    String code = tokenRet.getCode();
                    // Environment check passed: warm up the one-tap login page
                    if ("600024".equals(code)) {
                        // The acceleration result arrives in a fresh listener at stage 2, so its
                        // success runs the default branch.
                        activity.verifyHelper.accelerateLoginPage(5000,new VerifyTokenListener(activity, 2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default: {
                ThreadPoolExecutor threadPool = BaseVipPayActivity.threadPool;
                Log.e("BaseVipPayActivity", "友盟 预取号成功: " + s);
                activity.verifyHelper.releasePreLoginResultListener();
                break;
            }
        }
    }

    @Override
    public void onAuthResult() {
        new PhoneCodeLoginDialog(activity, new PhoneCodeLoginCallback(this,8)).show();
    }

    @Override
    public void onTokenFailed(String s) {
        // Clears the in-progress flag whatever this listener's stage is.
        activity.payInProgress = false;
        ThreadPoolExecutor threadPool = BaseVipPayActivity.threadPool;
        Log.e("BaseVipPayActivity", "友盟 checkEnvAvailable：" + s);
    }

    @Override
    public void onTokenFailed(String s, String s1) {
        ThreadPoolExecutor threadPool = BaseVipPayActivity.threadPool;
        Log.e("BaseVipPayActivity", "友盟 预取号失败：, " + s1);
        // Releases the pre-login listener on failure as well, just as the default success branch
        // does.
        activity.verifyHelper.releasePreLoginResultListener();
    }
}
