/*
 * Receives the result of an express feed ad request and reports it to the KsNativeLoader. An error
 * or an empty list is reported as failure. Otherwise each non-null KsFeedAd is wrapped in a
 * FeedAdBridge, which receives its values, interaction listener and sound setting. All collected
 * bridges are then reported in a single notifyAdSuccess call.
 */
package app.ads.mediation2;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class FeedLoadCallback implements KsLoadManager.FeedAdListener {
    public final Context context;
    public final AdSlotLoader loader;
    public final KsNativeLoader nativeLoader;
    public final MediationAdSlotValueSet slot;

    public FeedLoadCallback(AdSlotLoader loader, KsNativeLoader loader2, Context context, MediationAdSlotValueSet valueSet) {
        this.loader = loader;
        this.nativeLoader = loader2;
        this.context = context;
        this.slot = valueSet;
    }

    @Override
    public void onError(int code, String message) {
        this.nativeLoader.notifyAdFailed(code, message);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> ksFeedAdList) {
        MediationAdLoaderImpl nativeLoader = this.nativeLoader;
        if (ksFeedAdList == null || ksFeedAdList.isEmpty()) {
            nativeLoader.notifyAdFailed(80001, "返回广告位列表空");
            return;
        }
        ArrayList<Bridge> bridges = new ArrayList<>();
        for (KsFeedAd ksFeedAd : ksFeedAdList) {
            // Null entries are skipped, so the reported list can be shorter than the input; if
            // every entry is null, success is still reported with an empty list.
            if (ksFeedAd != null) {
                Bridge bridge = nativeLoader.getGMBridge();
                boolean bidding = this.loader.bidding;
                FeedAdBridge feedAdBridge = new FeedAdBridge(nativeLoader, bridge);
                // The context is held weakly, so the bridge does not keep it reachable.
                feedAdBridge.contextRef = new WeakReference<>(this.context);
                feedAdBridge.feedAd = ksFeedAd;
                feedAdBridge.bidding = bidding;
                MediationValueSetBuilder valueSet = MediationValueSetBuilder.create();
                if (feedAdBridge.isClientBidding()) {
                    // ECPM is sent only under client bidding and is clamped at zero, so -5 becomes
                    // 0.0.
                    double ecpm = Math.max(ksFeedAd.getECPM(), 0.0d);
                    valueSet.add(8016, ecpm);
                }
                valueSet.add(8059, InteractionTypes.toMediationType(ksFeedAd.getInteractionType()));
                // Key 8033 is true for feed ads; NativeLoadCallback sends false.
                valueSet.add(8033, true);
                feedAdBridge.notifyNativeValue(valueSet.build());
                ksFeedAd.setAdInteractionListener(new FeedAdListenerAdapter(feedAdBridge));
                if (this.slot != null) {
                    KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
                    // Sound is enabled exactly when the slot is not muted; with a null slot no
                    // play config is set.
                    playConfig.setVideoSoundEnable(!this.slot.isMuted());
                    ksFeedAd.setVideoPlayConfig(playConfig);
                }
                // The list gets the bridge obtained from the loader, not feedAdBridge itself.
                bridges.add(bridge);
            }
        }
        nativeLoader.notifyAdSuccess(bridges);
    }
}
