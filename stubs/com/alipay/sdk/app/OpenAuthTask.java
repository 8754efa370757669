// Stand-in for the Alipay SDK (not served): agreement signing never happens; execute reports code 6001 (cancelled) to its callback on the main thread.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public static final int CANCELLED = 6001;

    public enum BizType {
        Deduct
    }

    /** Result of execute: status code (9000 would be success) and a message. */
    public interface Callback {
        void onPayResult(int resultStatus, String result);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always answers 6001 on the main thread; Alipay's SDK opens Alipay for signing.
     */
    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(CANCELLED, "Alipay not available: not signed");
            }
        });
    }
}
