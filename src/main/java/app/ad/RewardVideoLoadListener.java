/*
 * Drives one rewarded video request, showing the ad as soon as it is cached rather than when it
 * first loads. On cache it stores the ad on the owner, attaches a RewardAdListener that shares the
 * same stats objects and callback, and shows the ad on the activity. On error it records no-fill,
 * clears the owner's showing state and reports onAdClose.
 */
package app.ad;

import b6.AdManager;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bravotor.lib_base.base.BaseActivity;

import adconfig.AdConfig;
import adconfig.AdFrequencyConfig;

public final class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final AdManager owner;
    public final String slotId;
    public final AdListener callback;
    public final BaseActivity activity;
    public final String placement;
    public final AdConfig adStats;
    public final AdFrequencyConfig sessionStats;

    /**
     * The argument order differs from the field order and from RewardAdListener's constructor, so
     * callers must follow this signature.
     */
    public RewardVideoLoadListener(AdConfig adStats, AdFrequencyConfig sessionStats,
                                   AdListener callback, AdManager owner,
                                   BaseActivity activity, String slotId, String placement) {
        this.owner = owner;
        this.slotId = slotId;
        this.callback = callback;
        this.activity = activity;
        this.placement = placement;
        this.adStats = adStats;
        this.sessionStats = sessionStats;
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // This step is only logged; display waits for onRewardVideoCached to deliver the ad.
        Log.e("n0", "激励广告 onRewardVideoAdLoad ");
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("n0", "激励广告 onRewardArrived code=" + code + "，msg=" + msg);
        AdManager.recordNoFill(owner, slotId, code);
        owner.adShowing.set(false);
        owner.lastShowEventId = "";
        if (callback != null) {
            callback.onAdClose();
        }
    }

    @Override
    public void onRewardVideoCached() {
        Log.e("n0", "激励广告 onRewardVideoCached1 ");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        Log.e("n0", "激励广告 onRewardVideoCached2 ");
        // With a null activity or a null ad, nothing is shown and the callback is never called.
        if (activity != null && ad != null) {
            owner.rewardVideoAd = ad;
            ad.setRewardAdInteractionListener(
                    new RewardAdListener(owner, ad, placement, activity, callback, adStats, sessionStats));
            ad.showRewardVideoAd(activity);
        }
    }
}
