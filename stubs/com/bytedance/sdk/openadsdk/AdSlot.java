// Stand-in for the Pangle/GroMore ad SDK (not served): an ad request's settings, kept as plain values.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    public final String codeId;
    public final int imageWidth;
    public final int imageHeight;
    public final int expressWidth;
    public final int expressHeight;
    public final int adCount;
    public final int orientation;
    public final MediationAdSlot mediationAdSlot;

    AdSlot(Builder b) {
        this.codeId = b.codeId;
        this.imageWidth = b.imageWidth;
        this.imageHeight = b.imageHeight;
        this.expressWidth = b.expressWidth;
        this.expressHeight = b.expressHeight;
        this.adCount = b.adCount;
        this.orientation = b.orientation;
        this.mediationAdSlot = b.mediationAdSlot;
    }

    public static final class Builder {
        private String codeId;
        private int imageWidth;
        private int imageHeight;
        private int expressWidth;
        private int expressHeight;
        private int adCount = 1;
        private int orientation;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
