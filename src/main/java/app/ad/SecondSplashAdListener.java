/*
 * Handles the display-phase callbacks of the second splash ad once SecondSplashLoadListener
 * reports a successful render. It mirrors the first ad's listener but writes splashAd2 and
 * splashState2 and reports under the MuSp2 key. Show reports an event, with eCPM when the
 * mediation manager provides it, and then sets the state. Close logs the close type, updates the
 * optional counters and stores the ad. Each path ends in AdManager.handleSplashState with the
 * loader's activity, stats, container and listener.
 */
package app.ad;

import b6.AdManager;

import android.util.Log;

import adconfig.AdConfig;
import adconfig.AdFrequencyConfig;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public final class SecondSplashAdListener implements CSJSplashAd.SplashAdListener {
    /**
     * Every callback reads the AdManager and context objects from this loader rather than keeping
     * its own copies.
     */
    public final SecondSplashLoadListener loader;
    public final CSJSplashAd splashAd;

    public SecondSplashAdListener(SecondSplashLoadListener secondSplashLoadListener, CSJSplashAd cSJSplashAd) {
        this.loader = secondSplashLoadListener;
        this.splashAd = cSJSplashAd;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd cSJSplashAd) {
        Log.e("n0", "广告SDK 双开屏广告2点击");
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int i3) {
        // Types 1, 2 and 3 each choose a log message; other values fall through silently to the
        // shared bookkeeping.
        if (i3 == 1) {
            Log.e("n0", "广告SDK 双开屏广告2点击跳过");
        } else if (i3 == 2) {
            Log.e("n0", "广告SDK 双开屏广告2点击倒计时结束");
        } else if (i3 == 3) {
            Log.e("n0", "广告SDK 双开屏广告2点击跳转");
        }
        SecondSplashLoadListener secondSplashLoadListener = this.loader;
        // Both config objects are optional. When present, a close counts once in closeCount and
        // count, and lastCloseTime takes the current epoch milliseconds.
        AdConfig adConfig = secondSplashLoadListener.adStats;
        if (adConfig != null) {
            adConfig.closeCount++;
        }
        AdFrequencyConfig adFrequencyConfig = secondSplashLoadListener.frequency;
        if (adFrequencyConfig != null) {
            adFrequencyConfig.count++;
            adFrequencyConfig.lastCloseTime = System.currentTimeMillis();
        }
        AdManager adManager = secondSplashLoadListener.controller;
        // State -9 and the closing ad are written before the controller is called, so it acts on
        // the closed state.
        adManager.splashAd2 = cSJSplashAd;
        adManager.splashState2 = -9;
        AdManager.handleSplashState(adManager, secondSplashLoadListener.activity, secondSplashLoadListener.adStats, secondSplashLoadListener.container, secondSplashLoadListener.params);
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd cSJSplashAd) {
        CSJSplashAd cSJSplashAd2 = this.splashAd;
        MediationSplashManager mediationManager = cSJSplashAd2.getMediationManager();
        SecondSplashLoadListener secondSplashLoadListener = this.loader;
        // If either the mediation manager or its show eCPM is null, only the event name is
        // reported; otherwise the eCPM travels with it. For example, tag "home" gives
        // "ST_AdSw_MuSp2_home".
        if (mediationManager == null || cSJSplashAd2.getMediationManager().getShowEcpm() == null) {
            AdManager.reportAdEvent("ST_AdSw_MuSp2_" + secondSplashLoadListener.adTag);
        } else {
            AdManager.reportEcpm("ST_AdSw_MuSp2_" + secondSplashLoadListener.adTag, cSJSplashAd2.getMediationManager().getShowEcpm());
        }
        Log.e("n0", "广告SDK 双开屏广告2展示");
        AdManager adManager = secondSplashLoadListener.controller;
        // Showing updates only splashState2 and does not replace splashAd2.
        adManager.splashState2 = 3;
        AdManager.handleSplashState(adManager, secondSplashLoadListener.activity, secondSplashLoadListener.adStats, secondSplashLoadListener.container, secondSplashLoadListener.params);
    }
}
