/*
 * Reports as a Callable result whether the held reward video ad can be shown: not ready when no ad
 * is held or the ad is not enabled, ready otherwise.
 */
package app.ads.mediation2;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public final class ReadyStatusCall implements Callable {
    public final RewardAdHolder adHolder;

    public ReadyStatusCall(final RewardAdHolder holder) {
        this.adHolder = holder;
    }

    @Override
    public Object call() {
        if (adHolder.rewardVideoAd == null ||
                !adHolder.rewardVideoAd.isAdEnable()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
