// Stand-in for Umeng one-click login (com.umeng.umverify, not served): the result listener the app implements (JSON result strings).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
