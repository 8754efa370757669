/*
 * Runs an ad load on the dispatcher with the application context and then reports the load under
 * this class's name, packaged as a Runnable so it can be posted to another thread.
 */
package app.ads.gdt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class LoadAdTask implements Runnable {
   public final AdLoadDispatcher loader;
   public final Context context;
   public final MediationAdSlotValueSet slotSet;

   public LoadAdTask(Context context, MediationAdSlotValueSet slotSet, AdLoadDispatcher loader) {
      this.loader = loader;
      this.context = context;
      this.slotSet = slotSet;
   }

   @Override
   public final void run() {
      Context appContext = this.context;
      appContext = appContext.getApplicationContext();
      this.loader.loadAd(appContext, this.slotSet);
      String taskName = LoadAdTask.class.getName();
      // The report follows loadAd in the same run and also receives the application context.
      AdLoadReporter.report(this.context.getApplicationContext(), taskName);
   }
}
