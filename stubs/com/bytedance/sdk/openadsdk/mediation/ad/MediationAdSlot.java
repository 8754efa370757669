// Stand-in for the Pangle/GroMore ad SDK (not served): GroMore settings attached to an AdSlot, kept as plain values.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    public final boolean muted;
    public final MediationSplashRequestInfo splashRequestInfo;

    MediationAdSlot(Builder b) {
        this.muted = b.muted;
        this.splashRequestInfo = b.splashRequestInfo;
    }

    public static final class Builder {
        private boolean muted;
        private MediationSplashRequestInfo splashRequestInfo;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            this.splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
