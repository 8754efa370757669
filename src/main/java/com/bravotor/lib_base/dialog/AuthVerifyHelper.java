/*
 * Creates an AuthSession that bundles an activity, its application context, a UMVerifyHelper and a
 * callback, and later detaches that helper's listeners and configs again in release.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

public abstract class AuthVerifyHelper {
    public Activity activity;
    public Context context;
    public UMVerifyHelper verifyHelper;
    public static AuthSession create(Activity activity, UMVerifyHelper helper, AuthCallback callback) {
        AuthSession session = new AuthSession();
        session.activity = activity;
        session.context = activity.getApplicationContext();
        session.verifyHelper = helper;
        // Every new session starts out unfinished.
        session.finished = false;
        session.callback = callback;
        activity.getPackageName();
        return session;
    }

    /**
     * Clears the pre-login listener, the auth and UI-click listeners and both register configs;
     * verifyHelper must already be set, or the first call throws NullPointerException.
     */
    public final void release() {
        verifyHelper.releasePreLoginResultListener();
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removeAuthRegisterXmlConfig();
    }
}
