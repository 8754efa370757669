/*
 * A launch screen that opens MainActivity and finishes when onSplashReady is called. enterMainPage
 * opens VipPayActivity when the stored launcher VIP flag is set and the user is not a VIP;
 * otherwise it shows the ad through AdManager. awaitLauncherVip records that the VIP page was
 * opened. On the next resume onResume calls enterMainPage again, which then skips the VIP branch
 * and shows the ad.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import b6.AdManager;

import com.bravotor.lib_base.base.BaseSplashActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseSplashActivity<ActivitySplashBinding> {

    public static final int initialFlag = 0;
    /**
     * Set before VipPayActivity starts and never cleared, so each instance opens the VIP page at
     * most once.
     */
    public boolean awaitLauncherVip = false;

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onSingleClick(View v) {
    }


    @Override
    public final String getPageHint() {
        return "开屏页";
    }


    @Override
    public final String getPageKey() {
        return "SplashActivity";
    }


    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(layoutInflater);
        return binding;
    }


    @Override
    public final void onResume() {
        super.onResume();
        if (awaitLauncherVip) {
            enterMainPage();
        }
    }


    @Override
    public final void onSplashReady() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("srcPage", "SplashActivity");


        Log.e("测试跳转首页",
                "测试跳转首页 goToMainActivity MainActivity");
        startActivity(intent);
        // Finishing removes the splash from the back stack, so going back from MainActivity does
        // not return here.
        finish();
    }


    @Override
    public final void enterMainPage() {
        // The flag defaults to false when the key has no stored value, which skips the VIP branch.
        boolean launcherVip = com.tencent.bugly.proguard.e1_2.d.getBoolean("KEY_BASE_LAUNCHER_VIP", false);

        if (!awaitLauncherVip && launcherVip && !MyBaseConfig.isVipUser()) {
            awaitLauncherVip = true;

            Intent intent = new Intent(this, VipPayActivity.class);
            intent.putExtra("srcPage", "SplashActivity_LauncherVIP");


            Log.e("测试跳转首页",
                    "测试跳转首页 showSplashAd awaitLauncherVip");
            startActivity(intent);
        } else {
            // Two separate SplashActivityCallback instances, both bound to this activity, fill the
            // two callback arguments.
            AdManager.INSTANCE.showAd("ad_widget_1", new SplashActivityCallback(this), new SplashActivityCallback(this));
        }
    }


}
