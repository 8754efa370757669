package com.bravotor.windchimeswidget.utils;

import android.os.Build;

import java.util.Locale;

/**
 * The device's ROM family, read once from the build's manufacturer and brand.
 */
public final class RomUtils {
    /** "huawei", "xiaomi", "oppo", "vivo", "samsung" or "meizu"; else the manufacturer, in lower case. */
    public static final String romName = detectRomName();

    private RomUtils() {
    }

    private static String detectRomName() {
        // The brand is appended because sub-brands may appear only there. For example,
        // manufacturer "HUAWEI" with brand "HONOR" gives "huawei honor", which maps to huawei. The
        // first matching check wins.
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        if (maker.contains("huawei") || maker.contains("honor")) {
            return "huawei";
        } else if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return "xiaomi";
        } else if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
            return "oppo";
        } else if (maker.contains("vivo") || maker.contains("iqoo")) {
            return "vivo";
        } else if (maker.contains("samsung")) {
            return "samsung";
        } else if (maker.contains("meizu")) {
            return "meizu";
        }
        // Unlisted makers keep their own lower-case name, so brand-keyed map lookups miss them.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }
}
