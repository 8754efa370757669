/*
 * Returns p1_2's encoding of a TelephonyManager value, read by reflection and kept in p0.b. The
 * lock on p0.class is the same one TelephonyValueProvider takes, so the two never read or write
 * p0's fields at the same time.
 */
package app.device.info2;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

import ms.bz.bd.c.Pgl.p0;
import ms.bz.bd.c.Pgl.p1_2;
import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pbly;
import ms.bz.bd.c.Pgl.pgla;

/**
 * Provides a second value read reflectively from the TelephonyManager and stores it in p0.b.
 * If p0.a is already set, its encoded value is returned instead.
 */
public final class SecondaryTelephonyValueProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        Context context = pgla.b.a;
        String result;
        synchronized (p0.class) {
            String cached = p0.a;
            // Checks p0.a, the field TelephonyValueProvider fills, not p0.b. Once p0.a is set,
            // this returns that value's encoding and skips the reflective call entirely.
            if (cached != null) {
                result = p1_2.a(cached);
            } else {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager)
                            context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager == null) {
                        throw new NullPointerException("null TM");
                    }
                    String methodName = new String(
                            pbly.a(""));
                    Method method = telephonyManager.getClass().getDeclaredMethod(methodName);
                    method.setAccessible(true);
                    p0.b = (String) method.invoke(telephonyManager);
                } catch (Throwable t) {
                    // ignore
                }
                // On failure p0.b keeps its previous value, possibly null, and that value is what
                // gets encoded.
                result = p1_2.a(p0.b);
            }
        }
        return result;
    }
}
