/*
 * Handles the display-phase callbacks of the first splash ad after FirstSplashLoadListener has
 * seen it render. Every shared object is read through that loader. On show it reports an event
 * built from the loader's adTag, with eCPM when the mediation manager offers one. On close it
 * raises the close and frequency counters. Both paths write splashState1 on the loader's AdManager
 * (close also writes splashAd1) and then call AdManager.handleSplashState, so that controller
 * decides what happens next.
 */
package app.ad;

import b6.AdManager;

import android.util.Log;

import adconfig.AdConfig;
import adconfig.AdFrequencyConfig;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public final class FirstSplashAdListener implements CSJSplashAd.SplashAdListener {
    /**
     * Supplies the AdManager, activity, counters, container, AdListener and tag that both
     * bookkeeping callbacks use.
     */
    public final FirstSplashLoadListener loader;
    public final CSJSplashAd splashAd;

    public FirstSplashAdListener(FirstSplashLoadListener firstSplashLoadListener, CSJSplashAd cSJSplashAd) {
        this.loader = firstSplashLoadListener;
        this.splashAd = cSJSplashAd;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd cSJSplashAd) {
        Log.e("n0", "广告SDK 双开屏广告1广告点击");
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int i3) {
        // Close types 1, 2 and 3 only pick a different log line; any other value logs nothing but
        // still runs the bookkeeping below.
        if (i3 == 1) {
            Log.e("n0", "广告SDK 双开屏广告1点击跳过");
        } else if (i3 == 2) {
            Log.e("n0", "广告SDK 双开屏广告1点击倒计时结束");
        } else if (i3 == 3) {
            Log.e("n0", "广告SDK 双开屏广告1点击跳转");
        }
        FirstSplashLoadListener firstSplashLoadListener = this.loader;
        // Both counters are null-checked because the loader may hold none. With both present, one
        // close adds 1 to closeCount and count and stamps lastCloseTime in epoch milliseconds.
        AdConfig adConfig = firstSplashLoadListener.adStats;
        if (adConfig != null) {
            adConfig.closeCount++;
        }
        AdFrequencyConfig adFrequencyConfig = firstSplashLoadListener.frequency;
        if (adFrequencyConfig != null) {
            adFrequencyConfig.count++;
            adFrequencyConfig.lastCloseTime = System.currentTimeMillis();
        }
        AdManager adManager = firstSplashLoadListener.controller;
        // The closed ad and state -9 are stored before handleSplashState runs, so the controller
        // reads the post-close values.
        adManager.splashAd1 = cSJSplashAd;
        adManager.splashState1 = -9;
        AdManager.handleSplashState(adManager, firstSplashLoadListener.activity, firstSplashLoadListener.adStats, firstSplashLoadListener.container, firstSplashLoadListener.params);
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd cSJSplashAd) {
        CSJSplashAd cSJSplashAd2 = this.splashAd;
        MediationSplashManager mediationManager = cSJSplashAd2.getMediationManager();
        FirstSplashLoadListener firstSplashLoadListener = this.loader;
        // If the mediation manager or its show eCPM is missing, a plain event is reported instead
        // of an eCPM one. For example, tag "home" yields the key "ST_AdSw_MuSp1_home".
        if (mediationManager == null || cSJSplashAd2.getMediationManager().getShowEcpm() == null) {
            AdManager.reportAdEvent("ST_AdSw_MuSp1_" + firstSplashLoadListener.adTag);
        } else {
            AdManager.reportEcpm("ST_AdSw_MuSp1_" + firstSplashLoadListener.adTag, cSJSplashAd2.getMediationManager().getShowEcpm());
        }
        Log.e("n0", "广告SDK 双开屏广告1展示");
        AdManager adManager = firstSplashLoadListener.controller;
        // Only the state changes on show; splashAd1 is left as it is.
        adManager.splashState1 = 3;
        AdManager.handleSplashState(adManager, firstSplashLoadListener.activity, firstSplashLoadListener.adStats, firstSplashLoadListener.container, firstSplashLoadListener.params);
    }
}
