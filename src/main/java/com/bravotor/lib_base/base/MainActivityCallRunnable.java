/*
 * Runnable that forwards a stored code to one of three static methods on BaseMainActivity$1: b for
 * kind 0, a for kind 1 and c for any other kind.
 */
package com.bravotor.lib_base.base;

public final class MainActivityCallRunnable implements Runnable {

    public final int kind;
    public final BaseMainActivity$1 owner;
    public final int code;

    /**
     * Kind comes last in the argument list, after the code.
     */
    public MainActivityCallRunnable(BaseMainActivity$1 baseMainActivity$1, int i, int i2) {
        this.kind = i2;
        this.owner = baseMainActivity$1;
        this.code = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseMainActivity$1.b(this.owner, this.code);
                return;
            case 1:
                BaseMainActivity$1.a(this.owner, this.code);
                return;
            default:
                BaseMainActivity$1.c(this.owner, this.code);
                return;
        }
    }
}
