package app.device.info2;

import ms.bz.bd.c.Pgl.pblb;

/**
 * Returns an empty string value.
 */
public final class EmptyValueProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        return "";
    }
}
