// Stand-in for the AppLog analytics SDK (not served): the report-server choice the app puts in InitConfig (only the default exists).
package com.bytedance.applog.util;

public final class UriConstants {
    /** The default report server (the stand-in sends nothing). */
    public static final int a = 0;

    private UriConstants() {
    }
}
