package app.ad;

import com.tencent.bugly.proguard.e1_2;

/**
 * Holds the app's shared config store object; its MMKV store and JSON helpers are e1_2's static
 * members.
 */
public final class AppConfigHolder {
    /**
     * There is one instance for the whole app, made when this class first loads.
     */
    public static final e1_2 INSTANCE = new e1_2(0);
}
