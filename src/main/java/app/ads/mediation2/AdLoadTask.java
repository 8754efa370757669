/*
 * Defers one of two adapter actions behind a Runnable. With kind 0, run loads an ad through
 * AdSlotLoader with the application context and then records the load with LoadTracker. With any
 * other kind, it calls GdtInitializer.initialize. The untyped fields are cast in run according to
 * kind, so the constructor's arguments must match that kind or run throws ClassCastException.
 */
package app.ads.mediation2;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationInitConfig;

import gdt.GdtInitializer;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final Object extra;
    public final Object slotConfig;
    public final Object target;
    public final int kind;

    /**
     * Arguments come in the order target, context, slotConfig, extra, kind, which is not the field
     * order.
     */
    public AdLoadTask(Object obj, Context context, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.context = context;
        this.slotConfig = obj2;
        this.extra = obj3;
    }

    @Override
    public void run() {
        // kind 0 loads a Kuaishou ad; any other kind initializes the GDT adapter
        switch (this.kind) {
            case 0:
                Context applicationContext = this.context.getApplicationContext();
                ((AdSlotLoader) this.target).loadAd(applicationContext, (MediationAdSlotValueSet) this.slotConfig, (KsNativeLoader) this.extra);
                // Recorded only if loadAd returns without throwing, keyed by this class's name.
                LoadTracker.record(this.context.getApplicationContext(), AdLoadTask.class.getName());
                return;
            default:
                ((GdtInitializer) this.target).initialize(this.context, (GdtAdapterConfiguration) this.slotConfig, (MediationInitConfig) this.extra);
                return;
        }
    }
}
