package com.bravotor.lib_base;

/**
 * Style and theme IDs. The gap between BaseSplashTheme and base_BottomAnimStyle comes from name
 * ordering across the app's shared style range, not from any meaning.
 */
public final class R$style {
    public static int BaseAppTheme = 2131886370;

    public static int BaseDialog = 2131886371;

    public static int BaseDialogPhoneCodeLogin = 2131886372;

    public static int BaseFullScreenTheme = 2131886373;

    public static int BaseGeneralInfoDialog = 2131886374;

    public static int BaseLoginAgreeAgreementDialog = 2131886375;

    public static int BasePrivacyProtectionDialog = 2131886376;

    public static int BaseSplashTheme = 2131886377;

    public static int base_BottomAnimStyle = 2131887267;

    public static int base_IOSAnimStyle = 2131887268;

    public static int base_LeftAnimStyle = 2131887269;

    public static int base_RightAnimStyle = 2131887270;

    public static int base_ScaleAnimStyle = 2131887271;

    public static int base_TopAnimStyle = 2131887272;

    public static int base_circleImageStyle = 2131887273;

    public static int base_dp10roundedCornerStyle = 2131887274;

    /**
     * There is a gap of two between dp10 and dp12. Another style elsewhere in the app sorts
     * between them and takes that ID.
     */
    public static int base_dp12roundedCornerStyle = 2131887276;

    /**
     * Private constructor; the class only holds static IDs.
     */
    private R$style() {
    }
}
