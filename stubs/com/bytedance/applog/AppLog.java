// Stand-in for the AppLog analytics SDK (not served): AppLog.a is the tracker; AppLog.a(ctx, config, activity) is init; nothing is sent.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public final class AppLog {
    /** The tracker: observers (d), device id (h), events (p). */
    public static final com.bytedance.bdtracker.d a = new com.bytedance.bdtracker.d();

    private static volatile Object aLinkListener;

    private AppLog() {
    }

    /** Init: stores the config and lets the tracker hand out the device id. */
    public static void a(Context context, InitConfig config, Activity activity) {
        a.init(context, config);
    }

    /** Deep-link (ALink) listener: kept, never called. */
    public static void setALinkListener(Object listener) {
        aLinkListener = listener;
    }
}
