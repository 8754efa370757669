/*
 * Loads native feed ads through the ad SDK for a mediation slot, as express ads when the slot is
 * express and as unified ads otherwise. loadAd stores the slot, builds the SDK object with the
 * express or unified listener made in the constructor, applies video duration limits and requests
 * the slot's ad count. Server-bidding loads pass the loader's adm string to the SDK.
 */
package app.ads.gdt;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class GdtNativeAdLoader {
   public final ExpressNativeListener expressListener;
   public final UnifiedNativeListener unifiedListener;
   public final GdtNativeLoader loader;
   /**
    * Static map shared by every instance; no method here reads or writes it.
    */
   public static final HashMap loadedCache = new HashMap();
   public WeakReference owner;
   public boolean started;
   public MediationAdSlotValueSet slot;

   public GdtNativeAdLoader(GdtNativeLoader loader) {
      this.expressListener = new ExpressNativeListener(this);
      this.unifiedListener = new UnifiedNativeListener(this);
      this.loader = loader;
   }

   /**
    * Width 300.7 gives ADSize(300, -2); a width of 0 or below gives ADSize(-1, -2), so the height
    * is always left at -2.
    */
   public static ADSize buildAdSize(MediationAdSlotValueSet slotSet) {
      return slotSet.getExpressWidth() > 0.0F ? new ADSize((int)slotSet.getExpressWidth(), -2) : new ADSize(-1, -2);
   }

   public final void loadAd(Context context, MediationAdSlotValueSet slotSet) {
      // Stored before either path runs, so the slot field reflects the most recent load.
      this.slot = slotSet;
      if (slotSet.isExpress()) {
         Context appContext = context.getApplicationContext();
         NativeExpressAD expressAd;
         if (this.loader.isServerBidding()) {
            // The express path takes the ad unit id from the slot, while the unified path below
            // takes it from the loader.
            expressAd = new NativeExpressAD(appContext, buildAdSize(slotSet), slotSet.getADNId(), this.expressListener, this.loader.getAdm());
         } else {
            expressAd = new NativeExpressAD(appContext, buildAdSize(slotSet), slotSet.getADNId(), this.expressListener);
         }

         int maxDuration = slotSet.getGdtMaxVideoDuration();
         int minDuration = slotSet.getGdtMinVideoDuration();
         // Limits of zero or below are skipped on both paths.
         if (minDuration > 0) {
            expressAd.setMinVideoDuration(minDuration);
         }

         if (maxDuration > 0) {
            expressAd.setMaxVideoDuration(maxDuration);
         }

         Object videoOption = slotSet.getGdtVideoOption();
         if (videoOption instanceof VideoOption) {
            videoOption = (VideoOption)slotSet.getGdtVideoOption();
         } else {
            videoOption = (new VideoOption.Builder()).build();
         }

         expressAd.setVideoOption((VideoOption)videoOption);
         // Requests as many ads as the slot's ad count.
         expressAd.loadAD(slotSet.getAdCount());
      } else {
         Context appContext = context.getApplicationContext();
         NativeUnifiedAD unifiedAd;
         if (this.loader.isServerBidding()) {
            unifiedAd = new NativeUnifiedAD(appContext, this.loader.getAdnId(), this.unifiedListener, this.loader.getAdm());
         } else {
            unifiedAd = new NativeUnifiedAD(appContext, this.loader.getAdnId(), this.unifiedListener);
         }

         int maxDuration = slotSet.getGdtMaxVideoDuration();
         int minDuration = slotSet.getGdtMinVideoDuration();
         if (minDuration > 0) {
            unifiedAd.setMinVideoDuration(minDuration);
         }

         if (maxDuration > 0) {
            unifiedAd.setMaxVideoDuration(maxDuration);
         }

         unifiedAd.loadData(slotSet.getAdCount());
      }

   }
}
