/*
 * Handles the display events of the first of a pair of full-screen ads, driven by a
 * FirstInterstitialLoadListener task. On show it reports an eCPM event or a plain ad event and
 * sets the manager's fullScreenState1 to 3. On close it bumps the close and frequency counters and
 * sets the state to -9. Both paths then call AdManager.handleFullScreenState with the task's
 * activity, counter and callback.
 */
package app.ad;

import b6.AdManager;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class InterstitialAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FirstInterstitialLoadListener task;
    public final TTFullScreenVideoAd ad;

    public InterstitialAdListener(FirstInterstitialLoadListener task, TTFullScreenVideoAd ad) {
        this.task = task;
        this.ad = ad;
    }

    @Override
    public final void onAdShow() {
        if (ad.getMediationManager() != null && ad.getMediationManager().getShowEcpm() != null) {
            // The event name is the prefix plus the placement id, so placementId home gives
            // ST_AdSw_MuInter1_home. The plain event is used when no show eCPM is available.
            AdManager.reportEcpm("ST_AdSw_MuInter1_" + task.placementId, ad.getMediationManager().getShowEcpm());
        } else {
            AdManager.reportAdEvent("ST_AdSw_MuInter1_" + task.placementId);
        }
        Log.e("n0", "穿山甲广告生命周期 双插屏广告一号 onAdShow：");
        task.manager.fullScreenState1 = 3;
        AdManager.handleFullScreenState(task.manager, task.activity, task.counter, task.callback);
    }

    @Override
    public final void onAdVideoBarClick() {
        Log.e("n0", "穿山甲广告生命周期 双插屏广告一号 onAdVideoBarClick：");
    }

    @Override
    public final void onAdClose() {
        Log.e("n0", "穿山甲广告生命周期 双插屏广告一号 onAdClose：");
        // counter and frequency may each be null and are then skipped. They are updated before
        // handleFullScreenState so that it sees the new counts.
        if (task.counter != null) {
            task.counter.closeCount += 1;
        }
        if (task.frequency != null) {
            task.frequency.count += 1;
            task.frequency.lastCloseTime = System.currentTimeMillis();
        }
        task.manager.fullScreenState1 = -9;
        AdManager.handleFullScreenState(task.manager, task.activity, task.counter, task.callback);
    }

    @Override
    public final void onVideoComplete() {
        Log.e("n0", "穿山甲广告生命周期 双插屏广告一号 onVideoComplete：");
    }

    @Override
    public final void onSkippedVideo() {
        Log.e("n0", "穿山甲广告生命周期 双插屏广告一号 onSkippedVideo：");
    }
}
