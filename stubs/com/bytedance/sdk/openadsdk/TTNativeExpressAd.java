// Stand-in for the Pangle/GroMore ad SDK (not served): the banner (express) ad type; the stand-in never creates one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {

    /** Its app implementation (BannerAdListener) is not written yet: no callbacks are declared. */
    interface ExpressAdInteractionListener {
    }

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void uploadDislikeEvent(String event);

    View getExpressAdView();

    void destroy();
}
