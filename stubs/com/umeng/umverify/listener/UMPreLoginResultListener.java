// Stand-in for Umeng one-click login (com.umeng.umverify, not served): the pre-login (accelerateLoginPage) listener the app implements.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenFailed(String vendor, String ret);
}
