/*
 * Reads three values from the current Wi-Fi connection info by reflection, encodes each with p1_2
 * and joins them into one trimmed string. The labelled block holds the full path. If the first
 * read fails, nothing is collected. If the second or third fails, the code after the block joins
 * only the leading and middle values.
 */
package app.device.info2;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

import common.StringConcat;

import ms.bz.bd.c.Pgl.p1_2;
import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pbly;
import ms.bz.bd.c.Pgl.pgla;

/**
 * Provides three values read reflectively from the current Wi-Fi connection info.
 */
public final class WifiInfoProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        Context context = pgla.b.a;
        String leadingValue = null;
        String middleValue = null;
        // On any failure the partial result is built without the trailing value
        fallback:
        {
            WifiInfo wifiInfo;
            Class<?> cls;
            try {
                WifiManager wifiManager =
                        (WifiManager) context.getSystemService("");
                wifiInfo = wifiManager.getConnectionInfo();
                cls = wifiInfo.getClass();

                Method firstGetter = cls.getDeclaredMethod(new String(
                        pbly.a("")));
                firstGetter.setAccessible(true);
                leadingValue = (String) firstGetter.invoke(wifiInfo);
            } catch (Throwable e) {
                // Leaving the block skips its return, so control goes to the partial join with
                // both values still null.
                break fallback;
            }

            String trailingValue;
            try {
                Method secondGetter = cls.getDeclaredMethod(new String(
                        pbly.a("")));
                secondGetter.setAccessible(true);
                middleValue = (String) secondGetter.invoke(wifiInfo);

                Method thirdGetter = cls.getDeclaredMethod(new String(
                        pbly.a("")));
                thirdGetter.setAccessible(true);
                // The third getter yields an Integer. Unboxing a null result throws and also leads
                // to the partial join.
                trailingValue = Integer.toString(((Integer) thirdGetter.invoke(wifiInfo)).intValue());
            } catch (Throwable e) {
                break fallback;
            }

            String middleEnc = p1_2.a(middleValue);
            String leadingEnc = p1_2.a(leadingValue);
            String trailingEnc = p1_2.a(trailingValue);

            StringBuilder sb = new StringBuilder();
            // A null or empty encoding contributes nothing, and non-empty ones are trimmed before
            // joining, so spacing from the encoder can't leak between parts.
            sb.append(leadingEnc != null && leadingEnc.length() > 0 ? leadingEnc.trim() : "");
            sb.append("");
            sb.append(middleEnc != null && middleEnc.length() > 0 ? middleEnc.trim() : "");
            sb.append("");
            String result = StringConcat.appendAndBuild(
                    trailingEnc != null && trailingEnc.length() > 0 ? trailingEnc.trim() : "", "", sb);
            return result.trim();
        }

        // Reached only through a break. middleValue is non-null here only when the third read was
        // the one that failed.
        String middleEnc = p1_2.a(middleValue);
        String leadingEnc = p1_2.a(leadingValue);

        StringBuilder sb = new StringBuilder();
        // The leading part follows the same rule as the full path: skipped when null or empty,
        // otherwise trimmed.
        sb.append(leadingEnc != null && leadingEnc.length() > 0 ? leadingEnc.trim() : "");
        sb.append("");
        String result = androidx.fragment.app.a_2.r(sb,
                middleEnc != null && middleEnc.length() > 0 ? middleEnc.trim() : "", "", "", "");
        return result.trim();
    }
}
