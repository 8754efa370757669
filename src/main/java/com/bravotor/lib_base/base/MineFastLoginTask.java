/*
 * Runs the two halves of a one-click login account switch. Mode 0 runs on a background thread: it
 * waits 500 ms, builds a JSON result with a random UUID account and a masked phone number, and
 * posts a mode 1 copy of itself to the fragment's root view. Mode 1 then runs on the main thread,
 * logs that result and closes the login page.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.windchimeswidget.ui.fragment.MineFragment;

import java.util.UUID;

import org.json.JSONObject;

public final class MineFastLoginTask implements Runnable{

    public final MineFragment fragment;

    public final String token;

    public final int mode;


    public MineFastLoginTask(MineFragment fragment, String token, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public final void run() {
        switch (mode) {
            // 后台线程：换号后回到主线程收尾
            case 0 -> {
                String token = this.token;
                MineFragment fragment = this.fragment;
                String result = "";
                try {
                    Log.i("BaseMineFragment", "友盟 一键登录换号：token: " + token);
                    Thread.sleep(500);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("account", UUID.randomUUID().toString());
                    jsonObject.put("phoneNumber", "***********");
                    result = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // View.post hands the result to the UI thread so quitLoginPage runs there. If the
                // JSON step throws, result stays empty and is still posted.
                fragment.binding.getRoot().post(new MineFastLoginTask(fragment, result, 1));
            }
            default -> {
                BaseMineFragment fragment1 = this.fragment;
                String result = this.token;
                Log.i("BaseMineFragment", "友盟 一键登录 登陆成功 result: " + result);
                fragment1.verifyHelper.quitLoginPage();
            }
        }
    }
}
