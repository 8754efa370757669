/*
 * Runs ExpressSlotLoader.load for the stored slot as a Runnable, then records the run with
 * LoadTracker under this class's name using the application context. The record happens only if
 * load returns without throwing.
 */
package app.ads.mediation2;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class SlotLoadTask implements Runnable {
    public final Context context;
    public final ExpressSlotLoader loader;
    public final MediationAdSlotValueSet slot;

    public SlotLoadTask(ExpressSlotLoader loader, MediationAdSlotValueSet set, Context context) {
        this.loader = loader;
        this.slot = set;
        this.context = context;
    }

    @Override
    public void run() {
        this.loader.load(this.slot);
        LoadTracker.record(this.context.getApplicationContext(), SlotLoadTask.class.getName());
    }
}
