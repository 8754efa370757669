// Stand-in for the Pangle/GroMore ad SDK (not served): the mediation privacy switches TTCustomController hands over.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
