/*
 * Reports the outcome of rendering a feed ad to the loader held by the FeedAdState's request. On
 * success it builds the feed view from the request's stored context, falling back to the rendered
 * view's context once that weak reference is cleared. If neither context is available, feedView is
 * left unchanged, but success is still reported.
 */
package app.ads.mediation2;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedRenderListener implements KsFeedAd.AdRenderListener {
    public final FeedAdState feedState;

    public FeedRenderListener(FeedAdState state) {
        this.feedState = state;
    }

    @Override
    public void onAdRenderFailed(int code, String message) {
        FeedAdState state = this.feedState;
        state.request.loader.notifyAdFailed(code, message);
    }

    @Override
    public void onAdRenderSuccess(View adView) {
        FeedAdState state = this.feedState;
        Context ctx = (Context) state.request.contextRef.get();
        if (ctx == null && adView != null) {
            ctx = adView.getContext();
        }
        KsFeedAd feedAd = this.feedState.feedAd;
        if (feedAd != null && ctx != null) {
            this.feedState.feedView = feedAd.getFeedView(ctx);
        }
        this.feedState.request.loader.notifyAdSuccess(this.feedState, this.feedState.mGMAd);
    }
}
