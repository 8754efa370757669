/*
 * Receives the result of a non-express native ad request and reports it to the KsNativeLoader. For
 * each KsNativeAd it builds a NativeAdBridge with its listeners and copies the ad's text, app,
 * pricing and image data into a value set keyed by numeric codes. It then pushes that set to the
 * bridge, attaches the video and download listeners, and collects the loader's bridge. All bridges
 * go out in a single notifyAdSuccess call, while an error or an empty list is reported as failure
 * instead.
 */
package app.ads.mediation2;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

public final class NativeLoadCallback implements KsLoadManager.NativeAdListener {
    public final Context context;
    public final AdSlotLoader loader;
    public final KsNativeLoader nativeLoader;
    public final MediationAdSlotValueSet slot;

    public NativeLoadCallback(AdSlotLoader loader, KsNativeLoader loader2, Context context, MediationAdSlotValueSet valueSet) {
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
    public void onNativeAdLoad(List<KsNativeAd> ksNativeAdList) {
        MediationAdLoaderImpl nativeLoader = this.nativeLoader;
        if (ksNativeAdList == null || ksNativeAdList.isEmpty()) {
            nativeLoader.notifyAdFailed(80001, "返回广告位列表空");
            return;
        }
        ArrayList<Bridge> bridges = new ArrayList<>();
        for (KsNativeAd ksNativeAd : ksNativeAdList) {
            Bridge bridge = nativeLoader.getGMBridge();
            boolean bidding = this.loader.bidding;
            NativeAdBridge nativeAdBridge = new NativeAdBridge(nativeLoader, bridge);
            // Only the video and download listeners are attached to the ad below; the interaction
            // listener is just stored on the bridge.
            nativeAdBridge.interactionListener = new NativeInteractionListener(nativeAdBridge);
            nativeAdBridge.videoPlayListener = new NativeVideoListener(nativeAdBridge);
            nativeAdBridge.downloadListener = new NativeDownloadListener(nativeAdBridge);
            nativeAdBridge.context = this.context;
            nativeAdBridge.nativeAd = ksNativeAd;
            nativeAdBridge.adSlot = this.slot;
            nativeAdBridge.bidding = bidding;
            MediationValueSetBuilder valueSet = MediationValueSetBuilder.create();
            valueSet.add(8061, nativeAdBridge.nativeAd.getActionDescription());
            valueSet.add(8046, nativeAdBridge.nativeAd.getAdDescription());
            valueSet.add(8048, nativeAdBridge.nativeAd.getAppIconUrl());
            // Falls back to the product name, then to an empty string; an empty app name with
            // product name "X" gives "X". The same value is sent under both 8049 and 8056.
            String appName = "";
            if (!TextUtils.isEmpty(nativeAdBridge.nativeAd.getAppName())) {
                appName = nativeAdBridge.nativeAd.getAppName();
            } else if (!TextUtils.isEmpty(nativeAdBridge.nativeAd.getProductName())) {
                appName = nativeAdBridge.nativeAd.getProductName();
            }
            valueSet.add(8049, appName);
            valueSet.add(8045, nativeAdBridge.nativeAd.getAdSource());
            // True only for interaction type 1; the full type is mapped separately under 8059.
            valueSet.add(8055, nativeAdBridge.nativeAd.getInteractionType() == 1);
            valueSet.add(8033, false);
            valueSet.add(8082, (double) nativeAdBridge.nativeAd.getAppScore());
            valueSet.add(8056, appName);
            valueSet.add(8057, nativeAdBridge.nativeAd.getCorporationName());
            // The package size is sent twice, cast to int under 8047 and unconverted under 8078.
            valueSet.add(8047, (int) nativeAdBridge.nativeAd.getAppPackageSize());
            valueSet.add(8078, nativeAdBridge.nativeAd.getAppPackageSize());
            valueSet.add(8081, nativeAdBridge.nativeAd.getAppVersion());
            valueSet.add(8079, nativeAdBridge.nativeAd.getPermissionInfoUrl());
            valueSet.add(8080, nativeAdBridge.nativeAd.getAppPrivacyUrl());
            // Anything thrown by this one getter is caught and printed, so the remaining values
            // are still sent.
            try {
                valueSet.add(8551, nativeAdBridge.nativeAd.getIntroductionInfoUrl());
            } catch (Throwable th) {
                th.printStackTrace();
            }
            valueSet.add(8059, InteractionTypes.toMediationType(nativeAdBridge.nativeAd.getInteractionType()));
            if (nativeAdBridge.isClientBidding()) {
                // ECPM is sent only under client bidding and is clamped at zero, so a negative
                // value becomes 0.0.
                double ecpm = Math.max(nativeAdBridge.nativeAd.getECPM(), 0.0d);
                valueSet.add(8016, ecpm);
            }
            // Material type selects the mode under 8060: type 2 gives 3 with the first image, type
            // 3 gives 4 with all image URLs, type 1 gives 5 with a cover image, and any other type
            // gives -1.
            if (nativeAdBridge.nativeAd.getMaterialType() == 2) {
                KsImage image = null;
                // The mode and image fields are sent only when the first image exists; otherwise
                // this branch adds nothing.
                if (nativeAdBridge.nativeAd.getImageList() != null && !nativeAdBridge.nativeAd.getImageList().isEmpty() && nativeAdBridge.nativeAd.getImageList().get(0) != null) {
                    valueSet.add(8060, 3);
                    image = nativeAdBridge.nativeAd.getImageList().get(0);
                }
                KsImage image1 = image;
                if (image1 != null) {
                    valueSet.add(8050, image1.getImageUrl());
                    valueSet.add(8051, image1.getHeight());
                    valueSet.add(8052, image1.getWidth());
                }
            } else if (nativeAdBridge.nativeAd.getMaterialType() == 3) {
                if (nativeAdBridge.nativeAd.getImageList() != null && nativeAdBridge.nativeAd.getImageList().size() > 0) {
                    valueSet.add(8060, 4);
                    ArrayList<String> imageUrls = new ArrayList<>();
                    // URLs are added in the ad's list order.
                    for (KsImage image2 : nativeAdBridge.nativeAd.getImageList()) {
                        imageUrls.add(image2.getImageUrl());
                    }
                    valueSet.add(8053, imageUrls);
                }
            } else if (nativeAdBridge.nativeAd.getMaterialType() != 1) {
                valueSet.add(8060, -1);
            } else {
                valueSet.add(8060, 5);
                KsImage image3 = nativeAdBridge.nativeAd.getVideoCoverImage();
                // Falls back to the first listed image when the ad has no video cover.
                if (image3 == null && nativeAdBridge.nativeAd.getImageList() != null && !nativeAdBridge.nativeAd.getImageList().isEmpty() && nativeAdBridge.nativeAd.getImageList().get(0) != null) {
                    image3 = nativeAdBridge.nativeAd.getImageList().get(0);
                }
                if (image3 != null) {
                    valueSet.add(8050, image3.getImageUrl());
                    valueSet.add(8051, image3.getHeight());
                    valueSet.add(8052, image3.getWidth());
                }
            }
            // Values are pushed to the bridge before the listeners are attached to the ad.
            nativeAdBridge.notifyNativeValue(valueSet.build());
            nativeAdBridge.nativeAd.setVideoPlayListener(nativeAdBridge.videoPlayListener);
            nativeAdBridge.nativeAd.setDownloadListener(nativeAdBridge.downloadListener);
            // The list gets the bridge obtained from the loader, not nativeAdBridge itself.
            bridges.add(bridge);
        }
        nativeLoader.notifyAdSuccess(bridges);
    }
}
