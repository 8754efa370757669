/*
 * Runs the account switch after a one-click login on the VIP pay screen, in two steps. Mode 0 runs
 * on a background thread: it waits 500 ms, builds a JSON result with a random UUID account and a
 * masked phone number, and posts a mode 1 copy to the activity's root view. Mode 1 then runs on
 * the main thread, logs the result and closes the login page.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;

import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public final class VipPayLoginTask implements Runnable{

    public final VipPayActivity activity;

    public final String token;

    public final int mode;


    public VipPayLoginTask(VipPayActivity activity, String token, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final void run() {
        String token = this.token;
        VipPayActivity activity = this.activity;
        switch (mode) {
            // 后台线程：换号后回到主线程收尾
            case 0 -> {
                ThreadPoolExecutor threadPoolExecutor = BaseVipPayActivity.threadPool;
                String result = "";
                try {
                    Log.i("BaseVipPayActivity", "友盟 一键登录换号：token: " + token);
                    Thread.sleep(500);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("account", UUID.randomUUID().toString());
                    jsonObject.put("phoneNumber", "***********");
                    result = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the JSON step throws, result stays empty but the finishing step is still
                // posted, so the login page is closed either way.
                activity.binding.getRoot().post(new VipPayLoginTask(activity, result, 1));
            }
            default -> {
                ThreadPoolExecutor threadPoolExecutor1 = BaseVipPayActivity.threadPool;
                String result = token;
                Log.i("BaseVipPayActivity", "友盟 一键登录 登陆成功 result: " + result);
                activity.verifyHelper.quitLoginPage();
            }
        }
    }
}
