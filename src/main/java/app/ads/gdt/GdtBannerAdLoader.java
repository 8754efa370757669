/*
 * Loads an ad for a banner slot through the ad SDK, either as a native ad placed in the banner
 * position or as a plain unified banner view. loadAd picks the path from the slot's sub type and
 * origin type, and results go to the express or unified listener built in the constructor, or to a
 * banner listener made for each load. The native paths read sizes, video durations and options
 * from the slot field, which must be set before loadAd, while sub type and origin type come from
 * the slotSet argument. For server bidding the loader's adm string is passed to the SDK
 * constructors.
 */
package app.ads.gdt;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import app.ads.mediation.MediationAdapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.util.Map;

public final class GdtBannerAdLoader {
   public final ExpressAdListener expressListener;
   public final UnifiedAdListener unifiedListener;
   public final GdtBannerLoader loader;
   public Bridge bridge;
   public MediationAdSlotValueSet slot;
   /**
    * Set only on the unified native path when the slot supplies FrameLayout params for the ad
    * logo; otherwise it keeps its earlier value.
    */
   public FrameLayout.LayoutParams logoParams;
   public boolean refreshing;

   public GdtBannerAdLoader(GdtBannerLoader loader) {
      this.expressListener = new ExpressAdListener(this);
      this.unifiedListener = new UnifiedAdListener(this);
      this.loader = loader;
   }

   /**
    * The default size of -1 by -2 is kept when the express width is not positive; the height is
    * only considered once a width is given.
    */
   public static ADSize buildAdSize(MediationAdSlotValueSet slotSet) {
      float width = slotSet.getExpressWidth();
      float height = slotSet.getExpressHeight();
      ADSize size = new ADSize(-1, -2);
      if (width > 0.0F) {
         boolean autoHeight = false;
         Map params = slotSet.getParams();
         if (params != null) {
            // Only a Boolean value counts; a missing key or a value of any other type leaves
            // autoHeight false.
            Object autoHeightValue = params.get("banner_native_exp_auto_height");

            try {
               if (autoHeightValue instanceof Boolean) {
                  autoHeight = (Boolean)autoHeightValue;
               }
            } catch (Throwable ignored) {
            }
         }

         // Width 320.5 and height 50 with no flag gives ADSize(320, 50); the same width with
         // height 0 or the flag set gives ADSize(320, -2), so fractional sizes are truncated.
         if (autoHeight || height == 0.0F) {
            size = new ADSize((int)width, -2);
         } else {
            size = new ADSize((int)width, (int)height);
         }
      }

      return size;
   }

   public final void loadAd(Context context, MediationAdSlotValueSet slotSet) {
      // sub type 4 loads a native ad in the banner slot, anything else a unified banner
      if (slotSet.getAdSubType() == 4) {
         int originType = slotSet.getOriginType();
         // Origin type 1 builds a native express ad and 2 a native unified ad; any other value
         // reports failure code 80001 and loads nothing.
         if (originType == 1) {
            Context appContext = context.getApplicationContext();
            NativeExpressAD expressAd;
            if (this.loader.isServerBidding()) {
               expressAd = new NativeExpressAD(appContext, buildAdSize(this.slot), this.loader.getAdnId(), this.expressListener, this.loader.getAdm());
            } else {
               expressAd = new NativeExpressAD(appContext, buildAdSize(this.slot), this.loader.getAdnId(), this.expressListener);
            }

            int maxDuration = this.slot.getGdtMaxVideoDuration();
            int minDuration = this.slot.getGdtMinVideoDuration();
            // Durations of zero or below are not applied, leaving the SDK's own limits in place.
            if (minDuration > 0) {
               expressAd.setMinVideoDuration(minDuration);
            }

            if (maxDuration > 0) {
               expressAd.setMaxVideoDuration(maxDuration);
            }

            // A slot option that is not a VideoOption is replaced by a default-built one.
            Object videoOption = this.slot.getGdtVideoOption();
            if (videoOption instanceof VideoOption) {
               videoOption = (VideoOption)this.slot.getGdtVideoOption();
            } else {
               videoOption = (new VideoOption.Builder()).build();
            }

            expressAd.setVideoOption((VideoOption)videoOption);
            // Both native paths request a single ad.
            expressAd.loadAD(1);
         } else {
            if (originType != 2) {
               this.loader.notifyAdFailed(80001, "originType is mismatch");
               return;
            }

            Context appContext = context.getApplicationContext();
            NativeUnifiedAD unifiedAd;
            if (this.loader.isServerBidding()) {
               unifiedAd = new NativeUnifiedAD(appContext, this.loader.getAdnId(), this.unifiedListener, this.loader.getAdm());
            } else {
               unifiedAd = new NativeUnifiedAD(appContext, this.loader.getAdnId(), this.unifiedListener);
            }

            int maxDuration = this.slot.getGdtMaxVideoDuration();
            int minDuration = this.slot.getGdtMinVideoDuration();
            if (minDuration > 0) {
               unifiedAd.setMinVideoDuration(minDuration);
            }

            if (maxDuration > 0) {
               unifiedAd.setMaxVideoDuration(maxDuration);
            }

            Object nativeLogoParams = this.slot.getGdtNativeLogoParams();
            if (nativeLogoParams instanceof FrameLayout.LayoutParams) {
               this.logoParams = (FrameLayout.LayoutParams)nativeLogoParams;
            }

            unifiedAd.loadData(1);
         }
      } else {
         BannerAdListener bannerListener = new BannerAdListener(this, slotSet, this.bridge);
         // A unified banner view needs an Activity; with any other context no view is made and no
         // callback is reported from here.
         if (context instanceof Activity) {
            // The banner listener is wrapped in a MediationAdapter with code 20 and keeps the
            // created view in its bannerView field.
            bannerListener.bannerView = new UnifiedBannerView((Activity)context, this.loader.getAdnId(), new MediationAdapter(bannerListener, 20));
            bannerListener.bannerView.setRefresh(0);
            bannerListener.bannerView.loadAD();
         }
      }

   }
}
