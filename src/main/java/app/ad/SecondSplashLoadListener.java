/*
 * Collects load and render outcomes for the second of two splash ads and records them on the
 * shared AdManager as splashAd2 and splashState2. After each recorded outcome it calls
 * AdManager.handleSplashState with the same context it was built with. Success stores the ad with
 * state 1, while either failure nulls it with state -1. A successful render attaches
 * SecondSplashAdListener, which reaches back into this loader's fields for its own show and close
 * bookkeeping.
 */
package app.ad;

import b6.AdManager;

import android.util.Log;
import android.view.ViewGroup;

import adconfig.AdConfig;
import adconfig.AdFrequencyConfig;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bravotor.lib_base.base.BaseActivity;

public final class SecondSplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final AdManager controller;
    public final BaseActivity activity;
    public final AdConfig adStats;
    public final ViewGroup container;
    public final AdListener params;
    public final String adTag;
    public final AdFrequencyConfig frequency;

    /**
     * All fields are final and set here only. adStats and frequency may be null, and the display
     * listener checks both before use.
     */
    public SecondSplashLoadListener(AdConfig adConfig, AdFrequencyConfig adFrequencyConfig, ViewGroup viewGroup, AdListener adListener, AdManager adManager, BaseActivity baseActivity, String str) {
        this.controller = adManager;
        this.activity = baseActivity;
        this.adStats = adConfig;
        this.container = viewGroup;
        this.params = adListener;
        this.adTag = str;
        this.frequency = adFrequencyConfig;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError cSJAdError) {
        StringBuilder sb = new StringBuilder("广告SDK 双开屏广告2加载失败");
        // The log line is the prefix followed by the error code, a comma and the message.
        sb.append(cSJAdError.getCode());
        sb.append(",");
        sb.append(cSJAdError.getMsg());
        Log.e("n0", sb.toString());
        AdManager adManager = this.controller;
        // A failed load nulls the ad and sets state -1 before notifying the controller, exactly as
        // a failed render does below.
        adManager.splashAd2 = null;
        adManager.splashState2 = -1;
        AdManager.handleSplashState(adManager, this.activity, this.adStats, this.container, this.params);
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd cSJSplashAd) {
        Log.e("n0", "广告SDK 双开屏广告2加载成功");
        AdManager adManager = this.controller;
        // The ad reference is written first, so handleSplashState sees a loaded ad together with
        // state 1.
        adManager.splashAd2 = cSJSplashAd;
        adManager.splashState2 = 1;
        AdManager.handleSplashState(adManager, this.activity, this.adStats, this.container, this.params);
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
        StringBuilder sb = new StringBuilder("广告SDK 双开屏广告2渲染失败");
        sb.append(cSJAdError.getCode());
        sb.append(",");
        sb.append(cSJAdError.getMsg());
        Log.e("n0", sb.toString());
        AdManager adManager = this.controller;
        adManager.splashAd2 = null;
        adManager.splashState2 = -1;
        AdManager.handleSplashState(adManager, this.activity, this.adStats, this.container, this.params);
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
        Log.e("n0", "广告SDK 双开屏广告2渲染成功，在此展示广告");
        // Attaching the display listener only after rendering means show and close callbacks exist
        // only for rendered ads.
        cSJSplashAd.setSplashAdListener(new SecondSplashAdListener(this, cSJSplashAd));
    }
}
