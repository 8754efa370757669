/*
 * Listener for the one-click login SDK's environment check and number pre-fetch on
 * BaseMainActivity. Kind 0 serves the environment check: success sets preferOneKeyLogin and, for
 * code 600024, calls accelerateLoginPage with 5000 and a new kind 2 instance. Other kinds log the
 * pre-fetch outcome and release the pre-login listener. The single-argument failure clears
 * preferOneKeyLogin, and onAuthResult opens the phone-code login dialog; neither checks kind.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.lib_base.dialog.AuthCallback;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.util.concurrent.ThreadPoolExecutor;

public final class PreLoginListener implements UMTokenResultListener, AuthCallback, UMPreLoginResultListener {

    public final int kind;
    public final BaseMainActivity activity;

    public PreLoginListener(BaseMainActivity baseMainActivity, int i) {
        this.kind = i;
        this.activity = baseMainActivity;
    }

    @Override // com.umeng.umverify.listener.UMTokenResultListener
    public final void onTokenFailed(String str) {
        // This failure callback ignores kind, so any instance that receives it clears the
        // preference.
        this.activity.preferOneKeyLogin = false;
        ThreadPoolExecutor threadPoolExecutor = BaseMainActivity.sharedExecutor;
        Log.e("BaseMainActivity", "友盟 checkEnvAvailable onTokenFailed：" + str);
    }

    @Override // com.bravotor.lib_base.dialog.AuthCallback
    public final void onAuthResult() {
        // Kind 2 marks the dialog callback as coming from this listener, separate from
        // OneClickLoginListener's kind 1.
        PhoneCodeLoginCallback phoneCodeLoginCallback = new PhoneCodeLoginCallback(this, 2);
        new PhoneCodeLoginDialog(this.activity, phoneCodeLoginCallback).show();
    }

    @Override // com.umeng.umverify.listener.UMTokenResultListener
    public final void onTokenSuccess(String str) {
        final BaseMainActivity baseMainActivity = this.activity;
        switch (this.kind) {
            case 0:
                try {
                    // The flag is set before parsing, so it stays true even when the code is not
                    // 600024 or parsing throws.
                    baseMainActivity.preferOneKeyLogin = true;
                    ThreadPoolExecutor threadPoolExecutor = BaseMainActivity.sharedExecutor;
                    Log.i("BaseMainActivity", "友盟 checkEnvAvailable onTokenSuccess：" + str);
                    if ("600024".equals(UMTokenRet.fromJson(str).getCode())) {
                        // The kind 2 instance receives the pre-fetch outcome through the default
                        // branch below or through the two-argument onTokenFailed.
                        baseMainActivity.verifyHelper.accelerateLoginPage(5000, new PreLoginListener(baseMainActivity, 2));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                ThreadPoolExecutor threadPoolExecutor2 = BaseMainActivity.sharedExecutor;
                Log.e("BaseMainActivity", "友盟 预取号成功: " + str);
                baseMainActivity.verifyHelper.releasePreLoginResultListener();
                return;
        }
    }

    @Override // com.umeng.umverify.listener.UMPreLoginResultListener
    public final void onTokenFailed(String str, String str2) {
        ThreadPoolExecutor threadPoolExecutor = BaseMainActivity.sharedExecutor;
        Log.e("BaseMainActivity", "友盟 预取号失败：, " + str2);
        // Releasing the listener on failure as well as on success means each pre-fetch listener is
        // released once it reports.
        this.activity.verifyHelper.releasePreLoginResultListener();
    }
}
