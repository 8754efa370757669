/*
 * Mediation privacy settings that report personalized ads as not limited and programmatic
 * recommendation as off.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public final class NoTrackingPrivacyConfig extends MediationPrivacyConfig {
    public final boolean isLimitPersonalAds() {
        return false;
    }

    public final boolean isProgrammaticRecommend() {
        return false;
    }
}
