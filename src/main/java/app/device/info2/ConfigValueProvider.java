package app.device.info2;

import android.content.Context;

import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pgla;
import ms.bz.bd.c.Pgl.t0;

/**
 * Provides the value held by the shared t0 instance.
 */
public final class ConfigValueProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        Context context = pgla.b.a;
        return t0.a().a;
    }
}
