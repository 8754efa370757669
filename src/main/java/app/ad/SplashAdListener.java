/*
 * Takes a splash ad through load and render; a successful load only logs, as the ad is shown once
 * its render succeeds. On render success the container is cleared, made visible and given the
 * splash view, and a SplashAdEventListener takes over the ad's later events. A failed load and a
 * failed render both end in finish, which resets the manager's show flag and lastShowEventId and
 * calls onAdClose. Only a load failure is recorded as no-fill.
 */
package app.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import adconfig.AdConfig;
import adconfig.AdFrequencyConfig;

import b6.AdManager;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bravotor.lib_base.base.BaseActivity;

/**
 * Load and render callbacks of a single splash ad, reached after SplashLoadListener's fallback
 * load. A rendered ad is shown in the container with SplashAdEventListener; a failure releases the
 * show lock and reports a close, so the caller goes on.
 */
public final class SplashAdListener implements TTAdNative.CSJSplashAdListener {
    public final AdConfig adConfig;
    public final AdFrequencyConfig frequency;
    /**
     * Must be non-null by render success, where it is cleared and shown; finish does not touch it.
     */
    public final ViewGroup container;
    public final AdListener callback;
    public final AdManager manager;
    public final BaseActivity activity;
    /**
     * Key for recordNoFill on a load failure, and passed on to SplashAdEventListener.
     */
    public final String eventId;

    public SplashAdListener(AdConfig adConfig, AdFrequencyConfig frequency, ViewGroup container, AdListener callback, AdManager manager, BaseActivity activity, String eventId) {
        this.adConfig = adConfig;
        this.frequency = frequency;
        this.container = container;
        this.callback = callback;
        this.manager = manager;
        this.activity = activity;
        this.eventId = eventId;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError cSJAdError) {
        Log.e("n0", "广告SDK 开屏广告加载失败：" + cSJAdError.getCode() + "----" + cSJAdError.getMsg());
        AdManager.recordNoFill(manager, eventId, cSJAdError.getCode());
        finish();
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd cSJSplashAd) {
        Log.e("n0", "广告SDK 开屏广告加载成功");
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
        Log.e("n0", "广告SDK 开屏广告渲染失败：" + cSJAdError.getCode() + "----" + cSJAdError.getMsg());
        finish();
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
        Log.e("n0", "广告SDK 开屏广告渲染成功，在此展示广告");
        // The event listener is attached before showSplashView, so the shown ad's events have a
        // listener from the start.
        cSJSplashAd.setSplashAdListener(new SplashAdEventListener(adConfig, frequency, container, callback, manager, activity, eventId));
        // Drops whatever the container held before, so the splash view is its only child.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        cSJSplashAd.showSplashView(container);
    }

    /**
     * Common exit of both failure paths; the caller hears onAdClose, not onFail.
     */
    private void finish() {
        manager.adShowing.set(false);
        manager.lastShowEventId = "";
        if (callback != null) callback.onAdClose();
    }
}
