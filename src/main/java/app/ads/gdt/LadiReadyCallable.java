/*
 * Reports whether the holder's native ad data is present and still valid, as a ready or not-ready
 * status constant, wrapped as a Callable for callers that check readiness through a future.
 */
package app.ads.gdt;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public final class LadiReadyCallable implements Callable {
   public final NativeUnifiedAdHolder owner;

   public LadiReadyCallable(NativeUnifiedAdHolder owner) {
      this.owner = owner;
   }

   @Override
   public final Object call() {
      boolean ready;
      // A null adData counts as not ready, so isValid is never called on null.
      if (this.owner.adData != null && this.owner.adData.isValid()) {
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
