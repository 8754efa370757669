package app.ad;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

/**
 * Fallback splash request for the mediation layer: network name, slot id, app id, app key.
 */
public final class PangleSplashRequestInfo extends MediationSplashRequestInfo {
    public PangleSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        // The arguments go to the superclass in its order: network name, slot id, app id, app key.
        super(adnName, adnSlotId, appId, appKey);
    }
}
