// Stand-in for the Pangle/GroMore ad SDK (not served): init stores the config, start reports success, no ads ever load.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile boolean ready;
    private static volatile TTAdConfig config;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Marks the SDK ready and reports success on the main thread. */
    public static void start(final Callback callback) {
        // Success is unconditional here; the SDK's own start can end in fail.
        ready = true;
        if (callback != null) {
            NoAdScheduler.post(new Runnable() {
                @Override
                public void run() {
                    callback.success();
                }
            });
        }
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
