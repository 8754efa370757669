/*
 * Maps the express holder's ad to a ready or not-ready status, ready only when the ad exists and
 * reports itself valid, wrapped as a Callable for readiness checks through a future.
 */
package app.ads.gdt;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public final class ReadyStatusCallable implements Callable {
   public final ExpressAdHolder owner;

   public ReadyStatusCallable(ExpressAdHolder owner) {
      this.owner = owner;
   }

   @Override
   public final Object call() {
      boolean ready;
      // Checking for null first keeps isValid from being called when no ad has been loaded.
      if (this.owner.ad != null && this.owner.ad.isValid()) {
         ready = true;
      } else {
         ready = false;
      }

      Object status;
      if (ready) {
         status = MediationConstant.AdIsReadyStatus.AD_IS_READY;
      } else {
         status = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
      }

      return status;
   }
}
