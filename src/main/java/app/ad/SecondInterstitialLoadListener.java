/*
 * Follows the second of the two full-screen ads through load, show and close, keeping its status
 * in fullScreenState2 on the shared AdManager. Unlike the first ad's listener, this one is also
 * the ad's interaction listener, so its show and close move the state on as well. Each write to
 * the state is followed by handleFullScreenState with the same activity, counter and callback,
 * which decides what comes next. Nothing here calls showFullScreenVideoAd or tells the callback
 * directly.
 */
package app.ad;

import android.util.Log;

import adconfig.AdConfig;
import adconfig.AdFrequencyConfig;

import b6.AdManager;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bravotor.lib_base.base.BaseActivity;

/**
 * Load and show callbacks of the second of the two full-screen ads: state 1 when cached, -1 on
 * error, 3 on show, -9 on close; each change goes to the manager's handleFullScreenState.
 */
public final class SecondInterstitialLoadListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdConfig counter;
    public final AdFrequencyConfig frequency;
    public final AdListener callback;
    public final AdManager manager;
    public final BaseActivity activity;
    public final String slotId;
    public final String placementId;
    public TTFullScreenVideoAd ad;

    public SecondInterstitialLoadListener(AdConfig counter, AdFrequencyConfig frequency, AdListener callback, AdManager manager, BaseActivity activity, String slotId, String placementId) {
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
        Log.e("n0", "穿山甲广告生命周期 双插屏广告二号 onError：" + code + "," + msg);
        AdManager.recordNoFill(manager, placementId, code);
        manager.secondFullScreenAd = null;
        // A null ad with state -1 marks this slot failed; recordNoFill has already stored the
        // error code under placementId.
        manager.fullScreenState2 = -1;
        AdManager.handleFullScreenState(manager, activity, counter, callback);
    }

    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.e("n0", "穿山甲广告生命周期 双插屏广告二号 onFullScreenVideoCached：");
        this.ad = ad;
        // This object becomes the ad's interaction listener before the ad is stored on the
        // manager, so a show started from handleFullScreenState reports back here.
        ad.setFullScreenVideoAdInteractionListener(this);
        manager.secondFullScreenAd = ad;
        manager.fullScreenState2 = 1;
        AdManager.handleFullScreenState(manager, activity, counter, callback);
    }

    @Override
    public final void onAdShow() {
        // ad is set in onFullScreenVideoCached, before this ad can be shown; the event name is
        // "ST_AdSw_MuInter2_" plus placementId.
        if (ad.getMediationManager() != null && ad.getMediationManager().getShowEcpm() != null) {
            AdManager.reportEcpm("ST_AdSw_MuInter2_" + placementId, ad.getMediationManager().getShowEcpm());
        } else {
            AdManager.reportAdEvent("ST_AdSw_MuInter2_" + placementId);
        }
        // The state is written only after the show is reported, and the manager is told next.
        manager.fullScreenState2 = 3;
        AdManager.handleFullScreenState(manager, activity, counter, callback);
    }

    @Override
    public final void onAdVideoBarClick() {
    }

    @Override
    public final void onAdClose() {
        // Same counting as the single-ad listener, e.g. with baseInterval 20 and maxStepTimes 1,
        // any count of 1 or more gives min(count,1)*20+20 = 40 s from this close.
        if (counter != null) counter.closeCount += 1;
        if (frequency != null) {
            frequency.count += 1;
            frequency.lastCloseTime = System.currentTimeMillis();
        }
        // Unlike InterstitialLoadListener, nothing here resets the show flag or calls the
        // callback; only the state and handleFullScreenState carry the close on.
        manager.fullScreenState2 = -9;
        AdManager.handleFullScreenState(manager, activity, counter, callback);
    }

    @Override
    public final void onVideoComplete() {
    }

    @Override
    public final void onSkippedVideo() {
    }
}
