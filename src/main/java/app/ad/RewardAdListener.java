/*
 * Reacts to a rewarded video being shown. On show it reports the display, opens a VIP hint dialog
 * and notifies the caller; on close or video error it hides the hint and calls onAdClose. Close
 * also counts the view in adStats and sessionStats and posts a delayed message to the owner's
 * handler. Video error instead clears the owner's adShowing flag and last show event id directly.
 * Reward arrival and skip are forwarded through onAdVisibilityChanged.
 */
package app.ad;

import b6.AdManager;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;

import adconfig.AdConfig;
import adconfig.AdFrequencyConfig;

public final class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
  public final AdManager owner;
  public final TTRewardVideoAd ad;
  public final String placementId;
  public final BaseActivity activity;
  public final AdListener callback;
  /**
   * adStats and sessionStats are dereferenced without checks, so both must be non-null.
   */
  public final AdConfig adStats;
  public final AdFrequencyConfig sessionStats;

  public RewardAdListener(AdManager owner, TTRewardVideoAd ad, String placementId,
                          BaseActivity activity, AdListener callback, AdConfig adStats,
                          AdFrequencyConfig sessionStats) {
    this.owner = owner;
    this.ad = ad;
    this.placementId = placementId;
    this.activity = activity;
    this.callback = callback;
    this.adStats = adStats;
    this.sessionStats = sessionStats;
  }

  @Override
  public void onAdShow() {
    Log.e("n0", "激励广告 onAdShow");
    if (ad.getMediationManager() != null && ad.getMediationManager().getShowEcpm() != null) {
      AdManager.reportEcpm("ST_AdSw_Reward_" + placementId, ad.getMediationManager().getShowEcpm());
    } else {
      AdManager.reportAdEvent("ST_AdSw_Reward_" + placementId);
    }
    // The hint opens before callback.onAdShow runs, and both onAdClose and onVideoError cancel it.
    owner.showVipHint(activity, R.layout.base_dialog_open_vip_hint, callback);
    if (callback != null) {
      callback.onAdShow();
    }
  }

  @Override
  public void onAdVideoBarClick() {
    Log.e("n0", "激励广告 onAdVideoBarClick");
  }

  @Override
  public void onAdClose() {
    Log.e("n0", "激励广告 onAdClose");
    adStats.closeCount += 1;
    sessionStats.count += 1;
    sessionStats.lastCloseTime = System.currentTimeMillis();
    // Message 0 reaches owner.handler after 800 ms, while the hint is cancelled and the caller is
    // told at once.
    owner.handler.sendEmptyMessageDelayed(0, 800L);
    owner.cancelVipHint();
    if (callback != null) {
      callback.onAdClose();
    }
  }

  @Override
  public void onVideoComplete() {
    Log.e("n0", "激励广告 onVideoComplete");
  }

  @Override
  public void onVideoError() {
    Log.e("n0", "激励广告 onVideoError");
    owner.adShowing.set(false);
    owner.lastShowEventId = "";
    owner.cancelVipHint();
    if (callback != null) {
      callback.onAdClose();
    }
  }

  @Override
  public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
    Log.e("n0", "激励广告 onRewardArrived isRewardValid=" + isRewardValid + "，rewardType=" + rewardType);
    if (callback != null) {
      // The reward validity flag is passed as the visibility argument, so it is true only for a
      // valid reward.
      callback.onAdVisibilityChanged(isRewardValid);
    }
  }

  @Override
  public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    Log.e("n0", "激励广告 onRewardVerify rewardVerify=" + rewardVerify + "，rewardAmount=" + rewardAmount + "，rewardName=" + rewardName + "，errorCode=" + errorCode + "，errorMsg=" + errorMsg);
  }

  @Override
  public void onSkippedVideo() {
    Log.e("n0", "激励广告 onSkippedVideo");
    if (callback != null) {
      // A skip reports false, the same as an invalid reward.
      callback.onAdVisibilityChanged(false);
    }
  }
}
