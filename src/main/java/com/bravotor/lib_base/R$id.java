package com.bravotor.lib_base;

/**
 * View and enum-value IDs. Values are not contiguous because the ID space is shared with other
 * modules. Comparing with == against View.getId() works only when both sides come from the same
 * build.
 */
public final class R$id {
    /**
     * The upper-case names sit first because capital letters sort before lower-case ones. They are
     * plain IDs like the rest.
     */
    public static int BLOCK = 2131230721;

    public static int BOTH = 2131230722;

    public static int BOTTOM = 2131230723;

    public static int CURSOR = 2131230731;

    public static int LEFT = 2131230735;

    public static int NONE = 2131230738;

    public static int NORMAL = 2131230739;

    public static int RIGHT = 2131230741;

    public static int SELECT = 2131230742;

    public static int TOP = 2131230749;

    public static int TRIANGLE = 2131230752;

    public static int adBoxSplash = 2131230813;

    public static int btnAgree = 2131230890;

    public static int btnLeft = 2131230894;

    public static int btnLogin = 2131230895;

    public static int btnRefuse = 2131230898;

    public static int btnRight = 2131230899;

    public static int btnSubmit = 2131230901;

    public static int etInputFeedInfo = 2131231026;

    public static int etInputPhone = 2131231028;

    public static int etInputPhoneCode = 2131231029;

    public static int ivAppIcon = 2131231134;

    public static int ivCheckBox = 2131231140;

    public static int ivClose = 2131231162;

    public static int ivTopLogo = 2131231206;

    public static int iv_tab_icon = 2131231220;

    public static int linearAccountSecurity = 2131231855;

    public static int linearAppVersion = 2131231856;

    public static int linearCancelAccount = 2131231857;

    public static int linearPrivacyPolicy = 2131231862;

    public static int linearUserAgreement = 2131231865;

    public static int llInputPhone = 2131231879;

    public static int llInputPsw = 2131231880;

    public static int ll_tap = 2131231894;

    public static int navLeftButton = 2131231977;

    public static int navLinearBox = 2131231979;

    public static int navRightButton = 2131231980;

    public static int navRightText = 2131231982;

    public static int navTitle = 2131231983;

    public static int navTitleContent = 2131231984;

    public static int progressBar = 2131232069;

    public static int rtv_msg_tip = 2131232135;

    public static int titleIcon = 2131232274;

    public static int tvAgreeAgreement = 2131232332;

    public static int tvAppName = 2131232334;

    public static int tvAppVersion = 2131232335;

    public static int tvChangePhoneNum = 2131232337;

    public static int tvContent1 = 2131232346;

    public static int tvContent2 = 2131232347;

    public static int tvGetMsgCode = 2131232364;

    public static int tvInfoContent = 2131232368;

    public static int tvInfoHint = 2131232369;

    public static int tvInfoTitle = 2131232370;

    public static int tvLoginTitle = 2131232377;

    public static int tvLogout = 2131232378;

    public static int tvPhoneNum = 2131232388;

    public static int tvPrivacyProtectionContent = 2131232398;

    public static int tvTitle = 2131232414;

    public static int tvToastContent = 2131232415;

    public static int tvToastTitle = 2131232416;

    public static int tv_tab_title = 2131232450;

    public static int webview = 2131232508;

    /**
     * Private constructor; the class only holds static IDs.
     */
    private R$id() {
    }
}
