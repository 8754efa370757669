/*
 * Takes one full-screen ad from load to close for a single-ad point. The same object is the load
 * callback and, once the ad is cached, the ad's interaction listener, so it shows the ad on the
 * given activity straight away. A show reports the event (with eCPM when the mediation layer gives
 * one), asks the manager for its VIP hint and tells the callback. A close bumps the point's and
 * the ad type's counters, stamps the close time, schedules message 0 on the manager's handler and
 * cancels the hint.
 */
package app.ad;

import android.util.Log;

import adconfig.AdConfig;
import adconfig.AdFrequencyConfig;

import b6.AdManager;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;

/**
 * Load and show callbacks of a single full-screen (interstitial) ad: shown once cached; an error
 * or a close releases the show lock and reports a close.
 */
public final class InterstitialLoadListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdConfig counter;
    public final AdFrequencyConfig frequency;
    public final AdListener callback;
    public final AdManager manager;
    public final BaseActivity activity;
    public final String slotId;
    public final String placementId;
    /**
     * Set in onFullScreenVideoCached; onAdShow reads it, so it must be set before the ad is shown,
     * which is the order used there.
     */
    public TTFullScreenVideoAd ad;

    public InterstitialLoadListener(AdConfig counter, AdFrequencyConfig frequency, AdListener callback, AdManager manager, BaseActivity activity, String slotId, String placementId) {
        this.counter = counter;
        this.frequency = frequency;
        this.callback = callback;
        this.manager = manager;
        this.activity = activity;
        this.slotId = slotId;
        this.placementId = placementId;
    }

    @Override
    public final void onError(int code, String msg) {
        Log.e("n0", "穿山甲广告生命周期 插屏广告 onError：" + code + "," + msg);
        AdManager.recordNoFill(manager, placementId, code);
        // Clears the manager's show flag and lastShowEventId, the same reset SplashAdListener does
        // on a failure.
        manager.adShowing.set(false);
        manager.lastShowEventId = "";
        if (callback != null) callback.onAdClose();
    }

    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.e("n0", "穿山甲广告生命周期 插屏广告 onFullScreenVideoCached：");
        this.ad = ad;
        // Registers this object before the show call, so onAdShow and onAdClose of this very ad
        // come back here.
        ad.setFullScreenVideoAdInteractionListener(this);
        ad.showFullScreenVideoAd(activity);
    }

    @Override
    public final void onAdShow() {
        if (ad.getMediationManager() != null && ad.getMediationManager().getShowEcpm() != null) {
            // The event name is "ST_AdSw_Inter_" plus placementId; when the mediation layer has a
            // show eCPM it is reported with it.
            AdManager.reportEcpm("ST_AdSw_Inter_" + placementId, ad.getMediationManager().getShowEcpm());
        } else {
            AdManager.reportAdEvent("ST_AdSw_Inter_" + placementId);
        }
        manager.showVipHint(activity, R.layout.base_dialog_open_vip_hint, callback);
        if (callback != null) callback.onAdShow();
    }

    @Override
    public final void onAdVideoBarClick() {
    }

    @Override
    public final void onAdClose() {
        // closeCount counts closes of this point against AdConfig's maxShowTimes; count and
        // lastCloseTime drive AdFrequencyConfig's interval, e.g. after two closes with
        // baseInterval 30 and maxStepTimes 5 the next interval is min(2,5)*30+30 = 90 s from this
        // close.
        if (counter != null) counter.closeCount += 1;
        if (frequency != null) {
            frequency.count += 1;
            frequency.lastCloseTime = System.currentTimeMillis();
        }
        // Unlike onError, the flag is not reset here; the manager's handler gets message 0 after
        // 800 ms instead.
        manager.handler.sendEmptyMessageDelayed(0, 800L);
        manager.cancelVipHint();
        if (callback != null) callback.onAdClose();
    }

    @Override
    public final void onVideoComplete() {
    }

    @Override
    public final void onSkippedVideo() {
    }
}
