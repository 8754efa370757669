// Stand-in for the Pangle/GroMore ad SDK (not served): posts the stand-in's answers to the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoAdScheduler {
    static final int NO_AD_CODE = 20001;
    static final String NO_AD_MSG = "no ad";

    private static Handler handler;

    private NoAdScheduler() {
    }

    static synchronized void post(Runnable task) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(task);
    }
}
