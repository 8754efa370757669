/*
 * Connects the splash screen to the ad code: it supplies the ad container and the host activity,
 * and it decides where the app goes next. When the ad closes, it hands control back to the splash
 * activity. Navigation sends VIP users to the main screen and all others to the VIP payment
 * screen, then finishes the splash.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import app.ad.AdListener;
import app.ad.EditHost;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

/**
 * 开屏启动页广告回调
 */
public final class SplashActivityCallback implements EditHost, AdListener {
    public final SplashActivity splashActivity;

    public SplashActivityCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public ViewGroup getContainer() {
        return splashActivity.binding.adBoxWelcome;
    }

    @Override
    public void goToNextPage(BaseActivity baseActivity, Class payActivityClass) {
        // Neither argument is consulted. The destination depends only on MyBaseConfig.isVipUser(),
        // and both intents carry the same srcPage extra.
        Log.e("测试跳转首页", "测试跳转首页 showSplashAd onClickGotoPay");
        // 会员直接进入首页，否则进入支付页
        if (MyBaseConfig.isVipUser()) {
            Intent intent = new Intent(splashActivity, MainActivity.class);
            intent.putExtra("srcPage", "SplashActivity");
            Log.e("测试跳转首页", "测试跳转首页 goToPayActivity MainActivity");
            splashActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(splashActivity, VipPayActivity.class);
            intent.putExtra("srcPage", "SplashActivity");
            Log.e("测试跳转首页", "测试跳转首页 goToPayActivity VipPayActivity");
            splashActivity.startActivity(intent);
        }
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        splashActivity.finish();
    }

    @Override
    public BaseActivity getActivity() {
        return splashActivity;
    }

    @Override
    public void onAdClose() {
        Log.e("测试跳转首页", "测试跳转首页 showSplashAd onAdClose");
        splashActivity.onSplashReady();
    }

    @Override
    public void onAdShow() {
    }
}
