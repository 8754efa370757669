/*
 * Two-step runnable for one-click login. Kind 0 runs off the UI thread, waits 500 ms, builds a
 * JSON result with a fresh random UUID as the account and a fixed masked phone string, then posts
 * a kind 1 instance to the activity's root view. Kind 1 logs that result and closes the login
 * page.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.windchimeswidget.ui.activity.MainActivity;

import java.util.UUID;

import org.json.JSONObject;

public final class OneClickLoginRunnable implements Runnable {

    public final int kind;
    public final MainActivity activity;
    public final String token;

    public OneClickLoginRunnable(MainActivity mainActivity, String str, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.token = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.token;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Builds the login result in the background, then hands it back to the UI thread
                String result;
                try {
                    Log.i("BaseMainActivity", "\u53cb\u76df \u4e00\u952e\u767b\u5f55\u6362\u53f7\uff1atoken: " + str);
                    // If the sleep is interrupted or building the JSON fails, the result becomes
                    // an empty string and the UI step still runs.
                    Thread.sleep(500L);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("account", UUID.randomUUID().toString());
                    jsonObject.put("phoneNumber", "***********");
                    result = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = "";
                }
                // Posting through the root view moves quitLoginPage onto the UI thread.
                mainActivity.binding.getRoot().post(new OneClickLoginRunnable(mainActivity, result, 1));
                return;
            }
            default:
                Log.i("BaseMainActivity", "\u53cb\u76df \u4e00\u952e\u767b\u5f55 \u767b\u9646\u6210\u529f result: " + str);
                mainActivity.verifyHelper.quitLoginPage();
                return;
        }
    }
}
