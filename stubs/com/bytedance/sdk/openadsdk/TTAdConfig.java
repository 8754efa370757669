// Stand-in for the Pangle/GroMore ad SDK (not served): the SDK's init settings, kept as plain values.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    public final String appId;
    public final boolean useMediation;
    public final boolean debug;
    public final int themeStatus;
    public final boolean supportMultiProcess;
    public final TTCustomController customController;
    public final MediationConfig mediationConfig;

    TTAdConfig(Builder b) {
        this.appId = b.appId;
        this.useMediation = b.useMediation;
        this.debug = b.debug;
        this.themeStatus = b.themeStatus;
        this.supportMultiProcess = b.supportMultiProcess;
        this.customController = b.customController;
        this.mediationConfig = b.mediationConfig;
    }

    public static final class Builder {
        private String appId;
        private boolean useMediation;
        private boolean debug;
        private int themeStatus;
        private boolean supportMultiProcess;
        private TTCustomController customController;
        private MediationConfig mediationConfig;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder themeStatus(int themeStatus) {
            this.themeStatus = themeStatus;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            this.customController = customController;
            return this;
        }

        public Builder setMediationConfig(MediationConfig mediationConfig) {
            this.mediationConfig = mediationConfig;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
