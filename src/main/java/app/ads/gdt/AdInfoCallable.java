/*
 * Wraps the holder's getAdInfo call as a Callable so the ad info can be fetched through an
 * executor or a future.
 */
package app.ads.gdt;

import java.util.concurrent.Callable;

public final class AdInfoCallable implements Callable {
   public final NativeUnifiedAdHolder owner;

   public AdInfoCallable(NativeUnifiedAdHolder owner) {
      this.owner = owner;
   }

   @Override
   public final Object call() {
      return this.owner.getAdInfo();
   }
}
