/*
 * Receives the load result of the first of the two full-screen ads and records it on the shared
 * AdManager, then hands the decision on to handleFullScreenState with the same activity, counter
 * and callback. A cached ad is stored in firstFullScreenAd, while an error clears that field and
 * records the no-fill code for placementId. Nothing here shows the ad. Its later show and close
 * events go to an InterstitialAdListener built around this whole listener.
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
 * Load callbacks of the first of the two full-screen ads: state 1 when cached, -1 on error; each
 * change goes to the manager's handleFullScreenState. InterstitialAdListener takes it from there.
 */
public final class FirstInterstitialLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final AdConfig counter;
    /**
     * Not read here; it is carried for the InterstitialAdListener, which receives this listener in
     * onFullScreenVideoCached.
     */
    public final AdFrequencyConfig frequency;
    public final AdListener callback;
    public final AdManager manager;
    public final BaseActivity activity;
    public final String slotId;
    public final String placementId;

    public FirstInterstitialLoadListener(AdConfig counter, AdFrequencyConfig frequency, AdListener callback, AdManager manager, BaseActivity activity, String slotId, String placementId) {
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
        Log.e("n0", "穿山甲广告生命周期 双插屏广告一号 onError：" + code + "," + msg);
        AdManager.recordNoFill(manager, placementId, code);
        manager.firstFullScreenAd = null;
        manager.fullScreenState1 = -1;
        // Called last, after both the ad field and the state are written, so the manager reads
        // this ad's final status.
        AdManager.handleFullScreenState(manager, activity, counter, callback);
    }

    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.e("n0", "穿山甲广告生命周期 双插屏广告一号 onFullScreenVideoCached：");
        // The interaction listener is attached before the ad is stored on the manager, so it is
        // already in place if handleFullScreenState shows the ad at once.
        ad.setFullScreenVideoAdInteractionListener(new InterstitialAdListener(this, ad));
        manager.firstFullScreenAd = ad;
        manager.fullScreenState1 = 1;
        AdManager.handleFullScreenState(manager, activity, counter, callback);
    }
}
