// Stand-in for the BDConvert (Douyin conversion/attribution) SDK (not served): init stores the config; nothing is sent.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();

    private volatile BDConvertConfig config;

    private BDConvert() {
    }

    public void init(Context context, BDConvertConfig convertConfig, Activity activity) {
        this.config = convertConfig;
    }

    /** Same as INSTANCE.init (AdManager calls it by this name). */
    public static void a(Context context, BDConvertConfig convertConfig, Activity activity) {
        INSTANCE.init(context, convertConfig, activity);
    }
}
