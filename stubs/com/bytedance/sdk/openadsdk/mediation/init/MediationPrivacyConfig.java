// Stand-in for the Pangle/GroMore ad SDK (not served): base class for the mediation privacy switches; both default to false.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {

    @Override
    public boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return false;
    }
}
