/*
 * Forwards feed ad click, show and dislike events from the Kuaishou SDK to the mediation ad held
 * in FeedAdState.mGMAd, as call codes 1009, 1008 and 1014. Events are dropped while mGMAd is null,
 * and download-tips dialog events are ignored.
 */
package app.ads.mediation2;

import com.bykv.vk.openvk.api.proto.Caller;
import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdEventRelay implements KsFeedAd.AdInteractionListener {
    public final FeedAdState feedState;

    public FeedAdEventRelay(FeedAdState state) {
        this.feedState = state;
    }

    @Override
    public void onAdClicked() {
        if (this.feedState.mGMAd != null) {
            this.feedState.mGMAd.call(1009, null, Void.class);
        }
    }

    @Override
    public void onAdShow() {
        if (this.feedState.mGMAd != null) {
            this.feedState.mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public void onDislikeClicked() {
        if (this.feedState.mGMAd != null) {
            this.feedState.mGMAd.call(1014, null, Void.class);
        }
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }
}
