package app.device.info2;

import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pgla;
import ms.bz.bd.c.Pgl.r0;

/**
 * Provides the value r0 derives from the application context.
 */
public final class ContextInfoProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        return r0.a(pgla.b.a);
    }
}
