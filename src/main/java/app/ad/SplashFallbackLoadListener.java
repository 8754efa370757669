/*
 * Wraps FirstSplashLoadListener for a single first splash request, so that a failure starts
 * another request instead of being recorded. A load or render failure logs the error and calls
 * AdManager.loadSplashAd2 with the same activity, tag, slot and type and the wrapped loader. Load
 * and render successes pass straight to that loader. It then stores splashAd1, sets its state and
 * attaches the display listener exactly as it would for a direct request.
 */
package app.ad;

import b6.AdManager;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bravotor.lib_base.base.BaseActivity;

public final class SplashFallbackLoadListener implements TTAdNative.CSJSplashAdListener {
    public final AdManager controller;
    public final FirstSplashLoadListener firstLoader;
    public final BaseActivity activity;
    public final String adTag;
    /**
     * slot and type are never read here; they are only forwarded to loadSplashAd2.
     */
    public final int slot;
    public final int type;

    public SplashFallbackLoadListener(AdManager adManager, FirstSplashLoadListener firstSplashLoadListener, BaseActivity baseActivity, String str, int i3, int i4) {
        this.controller = adManager;
        this.firstLoader = firstSplashLoadListener;
        this.activity = baseActivity;
        this.adTag = str;
        this.slot = i3;
        this.type = i4;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError cSJAdError) {
        StringBuilder sb = new StringBuilder("广告SDK 单开屏广告1加载失败，启用兜底开屏：");
        // Code and message are joined with "----", unlike the comma the double-splash loaders use.
        sb.append(cSJAdError.getCode());
        sb.append("----");
        sb.append(cSJAdError.getMsg());
        Log.e("n0", sb.toString());
        FirstSplashLoadListener firstSplashLoadListener = this.firstLoader;
        // The wrapped loader travels with the new request. On failure this listener writes no
        // AdManager fields itself, so splashAd1 and splashState1 are left as they were.
        AdManager.loadSplashAd2(this.controller, this.activity, this.adTag, this.slot, this.type, firstSplashLoadListener);
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd cSJSplashAd) {
        // Success is delegated, so the ad lands in splashAd1 with state 1 just as a direct
        // first-splash success would.
        this.firstLoader.onSplashLoadSuccess(cSJSplashAd);
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
        StringBuilder sb = new StringBuilder("广告SDK 单开屏广告1渲染失败，启用兜底开屏：");
        sb.append(cSJAdError.getCode());
        sb.append("----");
        sb.append(cSJAdError.getMsg());
        Log.e("n0", sb.toString());
        FirstSplashLoadListener firstSplashLoadListener = this.firstLoader;
        // Render failure triggers the same fallback request as load failure, with identical
        // arguments.
        AdManager.loadSplashAd2(this.controller, this.activity, this.adTag, this.slot, this.type, firstSplashLoadListener);
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
        // Delegation means the FirstSplashAdListener is attached by the wrapped loader, not by
        // this class.
        this.firstLoader.onSplashRenderSuccess(cSJSplashAd);
    }
}
