/*
 * Provider whose b ignores both of its arguments and always returns null.
 */
package app.device.info2;

import ms.bz.bd.c.Pgl.pblb;

/**
 * Returns null value.
 */
public final class NullProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        return null;
    }
}
