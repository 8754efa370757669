// Stand-in for Umeng one-click login (com.umeng.umverify, not served): the login page's look, kept as plain values; the page is never shown.
package com.umeng.umverify.view;

public final class UMAuthUIConfig {
    public final String appPrivacyOneName;
    public final String appPrivacyOneUrl;
    public final int privacyBaseColor;
    public final int privacyColor;
    public final boolean privacyState;
    public final boolean checkboxHidden;
    public final int statusBarColor;
    public final int statusBarUIFlag;
    public final boolean lightColor;
    public final String authPageInEnter;
    public final String authPageInExit;
    public final String authPageOutEnter;
    public final String authPageOutExit;
    public final String vendorPrivacyPrefix;
    public final String vendorPrivacySuffix;
    public final String logoImgPath;
    public final int screenOrientation;

    UMAuthUIConfig(Builder b) {
        this.appPrivacyOneName = b.appPrivacyOneName;
        this.appPrivacyOneUrl = b.appPrivacyOneUrl;
        this.privacyBaseColor = b.privacyBaseColor;
        this.privacyColor = b.privacyColor;
        this.privacyState = b.privacyState;
        this.checkboxHidden = b.checkboxHidden;
        this.statusBarColor = b.statusBarColor;
        this.statusBarUIFlag = b.statusBarUIFlag;
        this.lightColor = b.lightColor;
        this.authPageInEnter = b.authPageInEnter;
        this.authPageInExit = b.authPageInExit;
        this.authPageOutEnter = b.authPageOutEnter;
        this.authPageOutExit = b.authPageOutExit;
        this.vendorPrivacyPrefix = b.vendorPrivacyPrefix;
        this.vendorPrivacySuffix = b.vendorPrivacySuffix;
        this.logoImgPath = b.logoImgPath;
        this.screenOrientation = b.screenOrientation;
    }

    public static final class Builder {
        private String appPrivacyOneName;
        private String appPrivacyOneUrl;
        private int privacyBaseColor;
        private int privacyColor;
        private boolean privacyState;
        private boolean checkboxHidden;
        private int statusBarColor;
        private int statusBarUIFlag;
        private boolean lightColor;
        private String authPageInEnter;
        private String authPageInExit;
        private String authPageOutEnter;
        private String authPageOutExit;
        private String vendorPrivacyPrefix;
        private String vendorPrivacySuffix;
        private String logoImgPath;
        private int screenOrientation;

        public Builder setAppPrivacyOne(String name, String url) {
            this.appPrivacyOneName = name;
            this.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            this.privacyBaseColor = baseColor;
            this.privacyColor = color;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            this.privacyState = checked;
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            this.checkboxHidden = hidden;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            this.statusBarUIFlag = flag;
            return this;
        }

        public Builder setLightColor(boolean light) {
            this.lightColor = light;
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            this.authPageInEnter = enterAnim;
            this.authPageInExit = exitAnim;
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            this.authPageOutEnter = enterAnim;
            this.authPageOutExit = exitAnim;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            this.vendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            this.vendorPrivacySuffix = suffix;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            this.logoImgPath = path;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            this.screenOrientation = orientation;
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(this);
        }
    }
}
