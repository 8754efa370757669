/*
 * Callback for n0 that forwards each event string to pblk, tagged with the id and the extra value
 * held in its m0_2 params.
 */
package app.device.info2;

import android.text.TextUtils;
import android.util.SparseArray;

import ms.bz.bd.c.Pgl.m0_2;
import ms.bz.bd.c.Pgl.n0;
import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pblk;

/**
 * Forwards non-empty events to pblk when the params carry a valid id.
 */
public final class EventReporter implements n0.pgla {

    public final m0_2 params;

    public EventReporter(m0_2 params) {
        this.params = params;
    }

    @Override
    public final void a(String event) {
        m0_2 info = this.params;
        // An id of -1 means none is set, and empty or null events are dropped, so nothing is sent
        // in either case.
        if (info.a != -1L && !TextUtils.isEmpty(event)) {
            SparseArray registry = pblb.a;
            pblk.a(33554433, 0, info.a, event, info.b);
        }
    }
}
