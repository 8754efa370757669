package app.device.info2;

import android.content.Context;

import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pgla;
import ms.bz.bd.c.Pgl.t0;

/**
 * Touches the shared t0 instance and returns null.
 */
public final class NullInfoProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        Context context = pgla.b.a;
        t0.a();
        return null;
    }
}
