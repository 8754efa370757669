/*
 * Turns a mediation slot config into a Kuaishou KsScene and starts an ad request. Express slots go
 * to the feed loader with a FeedLoadCallback, and other slots go to the native loader with a
 * NativeLoadCallback. Results reach nativeLoader only through those callbacks, apart from the
 * invalid-id failure reported here.
 */
package app.ads.mediation2;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public final class AdSlotLoader {
    /**
     * Not read here; each callback reads it when its results arrive and copies it into every
     * bridge it builds.
     */
    public boolean bidding;

    public void loadAd(Context context, MediationAdSlotValueSet slotConfig, KsNativeLoader nativeLoader) {
        long slotId = 0;
        boolean fail = false;
        try {
            String adnId = slotConfig.getADNId();
            // A null or non-numeric ADN id throws, so failure code 80001 is reported and no scene
            // is built.
            slotId = Long.valueOf(adnId).longValue();
        } catch (Exception e) {
            fail = true;
        }
        if (fail) {
            nativeLoader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        KsScene.Builder sceneBuilder = new KsScene.Builder(slotId).adNum(slotConfig.getAdCount());
        if (context != null) {
            // explicit width wins; otherwise the express width in dp is converted to pixels
            int displayLength = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            if (slotConfig.getWidth() != 0) {
                displayLength = slotConfig.getWidth();
            } else if (slotConfig.getExpressWidth() != 0.0f) {
                // Rounds dp to the nearest pixel. For example, density 3.0 and express width 300
                // give 900.5, which becomes 900.
                displayLength = (int) ((context.getResources().getDisplayMetrics().density * slotConfig.getExpressWidth()) + 0.5f);
            }
            // Rebuilt so the computed width is included; without a context the scene carries no
            // width.
            sceneBuilder = new KsScene.Builder(slotId).width(displayLength).adNum(slotConfig.getAdCount());
        }
        KsScene scene = sceneBuilder.build();
        if (slotConfig.isExpress()) {
            KsLoadManager mgr = KsAdSDK.getLoadManager();
            if (mgr != null) {
                mgr.loadConfigFeedAd(scene, new FeedLoadCallback(this, nativeLoader, context, slotConfig));
                return;
            }
            // If the SDK returns no load manager, the method returns without notifying
            // nativeLoader.
            return;
        }
        KsLoadManager mgr2 = KsAdSDK.getLoadManager();
        if (mgr2 != null) {
            mgr2.loadNativeAd(scene, new NativeLoadCallback(this, nativeLoader, context, slotConfig));
        }
    }
}
