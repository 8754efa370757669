// Stand-in for Umeng one-click login (com.umeng.umverify, not served): reports "not available" (code 600008) on the main thread, never a token, so the phone-code login runs.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONObject;

public final class UMVerifyHelper {
    static final String NOT_AVAILABLE_CODE = "600008";
    static final String NOT_AVAILABLE_MSG = "one-click login not available";

    private static UMVerifyHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile UMTokenResultListener checkListener;
    private volatile UMTokenResultListener authListener;
    private volatile UMPreLoginResultListener preLoginListener;
    private volatile UMAuthUIConfig authUIConfig;
    private volatile Object uiClickListener;
    private volatile String authSDKInfo;

    private UMVerifyHelper() {
    }

    /** One helper per process; the listener given last receives checkEnvAvailable's answer. */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.checkListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secret) {
        this.authSDKInfo = secret;
    }

    /** Answers through the getInstance listener's onTokenFailed. */
    public void checkEnvAvailable(int type) {
        postTokenFailed(checkListener);
    }

    /** Answers through the given listener's onTokenFailed(vendor, result). */
    public void accelerateLoginPage(int timeoutMillis, final UMPreLoginResultListener listener) {
        this.preLoginListener = listener;
        if (listener == null) return;
        final String result = notAvailableJson();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", result);
            }
        });
    }

    /** Answers through the setAuthListener listener's onTokenFailed (or the getInstance one if none is set). */
    public void getLoginToken(Context context, int timeoutMillis) {
        UMTokenResultListener listener = authListener != null ? authListener : checkListener;
        postTokenFailed(listener);
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    /** The click listener is kept but never called: no login page is shown. */
    public void setUIClickListener(Object listener) {
        this.uiClickListener = listener;
    }

    public void releasePreLoginResultListener() {
        this.preLoginListener = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void quitLoginPage() {
    }

    public void quitPrivacyPage() {
    }

    /** No verification ever runs here, so there is no verify id. */
    public String getVerifyId(Context context) {
        return "";
    }

    private void postTokenFailed(final UMTokenResultListener listener) {
        if (listener == null) return;
        final String result = notAvailableJson();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(result);
            }
        });
    }

    static String notAvailableJson() {
        try {
            return new JSONObject().put("code", NOT_AVAILABLE_CODE).put("msg", NOT_AVAILABLE_MSG).toString();
        } catch (Exception e) {
            return "{\"code\":\"" + NOT_AVAILABLE_CODE + "\",\"msg\":\"" + NOT_AVAILABLE_MSG + "\"}";
        }
    }
}
