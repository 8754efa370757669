// Stand-in for the Pangle/GroMore ad SDK (not served): hands out ad loaders that always answer "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
