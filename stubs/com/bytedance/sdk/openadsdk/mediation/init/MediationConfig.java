// Stand-in for the Pangle/GroMore ad SDK (not served): GroMore mediation settings, kept as plain values.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public final class MediationConfig {
    public final JSONObject customLocalConfig;

    MediationConfig(Builder b) {
        this.customLocalConfig = b.customLocalConfig;
    }

    public static final class Builder {
        private JSONObject customLocalConfig;

        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            this.customLocalConfig = customLocalConfig;
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig(this);
        }
    }
}
