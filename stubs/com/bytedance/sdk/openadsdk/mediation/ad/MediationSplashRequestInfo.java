// Stand-in for the Pangle/GroMore ad SDK (not served): fallback splash request (network, slot id, app id, app key) the app subclasses.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public final String adnName;
    public final String adnSlotId;
    public final String appId;
    public final String appKey;

    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
        this.appId = appId;
        this.appKey = appKey;
    }
}
