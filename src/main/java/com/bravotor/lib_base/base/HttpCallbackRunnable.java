/*
 * Runnable that passes a stored code and flag to a static helper of one of two listener classes:
 * kind 0 calls BaseMainActivity$3.a and any other kind calls BaseVipPayActivity$1.a, so the
 * listener's class must match the kind.
 */
package com.bravotor.lib_base.base;

import com.hjq.http.listener.OnHttpListener;

public final class HttpCallbackRunnable implements Runnable {

    public final int kind;
    public final OnHttpListener listener;
    public final int code;
    public final boolean flag;

    /**
     * Kind is the last parameter here, although it is the first field.
     */
    public HttpCallbackRunnable(OnHttpListener onHttpListener, int i, boolean z, int i2) {
        this.kind = i2;
        this.listener = onHttpListener;
        this.code = i;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseMainActivity$3.a((BaseMainActivity$3) this.listener, this.code, this.flag);
                return;
            default:
                BaseVipPayActivity$1.a((BaseVipPayActivity$1) this.listener, this.code, this.flag);
                return;
        }
    }
}
