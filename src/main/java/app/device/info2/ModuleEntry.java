/*
 * Subclass of a_2.pgla that adds no members of its own.
 */
package app.device.info2;

import ms.bz.bd.c.Pgl.a_2;

public final class ModuleEntry extends a_2.pgla {
}
