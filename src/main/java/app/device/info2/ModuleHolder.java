/*
 * Subclass of a_2 that only keeps a reference to one ModuleEntry.
 */
package app.device.info2;

import ms.bz.bd.c.Pgl.a_2;

public final class ModuleHolder extends a_2 {

    public final ModuleEntry module;

    public ModuleHolder(ModuleEntry module) {
        this.module = module;
    }

}
