// Stand-in for the Pangle/GroMore ad SDK (not served): the feed ad type; the stand-in never creates one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTFeedAd {
    void render();

    View getAdView();
}
