/*
 * Serves as the callback for the environment check, the pre-login accelerate step and the auth
 * fallback of the fragment's one-click login, and mode picks the role of onTokenSuccess. In mode 0
 * a successful check marks the fragment busy. For code 600024 it also asks verifyHelper to
 * accelerate the login page with 5000 and a new mode 2 listener. That listener's success and its
 * two-argument failure both release the pre-login listener. onAuthResult falls back to the phone
 * code login dialog.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.lib_base.dialog.AuthCallback;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

public final class MinePreLoginListener implements UMTokenResultListener, AuthCallback, UMPreLoginResultListener{

    public final BaseMineFragment fragment;

    public final int mode;

    public MinePreLoginListener(BaseMineFragment fragment , int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAuthResult() {
        new PhoneCodeLoginDialog(fragment.activity, new PhoneCodeLoginCallback(this, 4)).show();
    }

    @Override
    public final void onTokenSuccess(String s) {
        switch (mode) {
            case 0 -> {
                BaseMineFragment fragment = this.fragment;
                try {
                    // isBusy is set before parsing, so it stays true even if fromJson throws. Only
                    // the one-argument onTokenFailed resets it.
                    fragment.isBusy = true;
                    Log.i("BaseMineFragment", "友盟 checkEnvAvailable：" + s);
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    if ("600024".equals(tokenRet.getCode())) {
                        fragment.verifyHelper.accelerateLoginPage(5000, new MinePreLoginListener(fragment, 2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> {
                String result = s;
                Log.e("BaseMineFragment", "友盟 预取号成功: " + result);
                this.fragment.verifyHelper.releasePreLoginResultListener();
            }
        }
    }

    @Override
    public final void onTokenFailed(String s) {
        fragment.isBusy = false;
        Log.e("BaseMineFragment", "友盟 checkEnvAvailable：" + s);
    }

    // 预取号失败回调
    @Override
    public final void onTokenFailed(String s, String s1) {
        Log.e("BaseMineFragment", "友盟 预取号失败：, " + s1);
        fragment.verifyHelper.releasePreLoginResultListener();
    }
}
