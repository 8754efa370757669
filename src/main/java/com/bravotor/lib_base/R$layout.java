package com.bravotor.lib_base;

/**
 * Layout resource IDs, used for inflating or setContentView.
 */
public final class R$layout {
    public static int base_activity_about_me = 2131427405;

    public static int base_activity_account_security = 2131427406;

    public static int base_activity_feedback = 2131427407;

    public static int base_activity_setting = 2131427408;

    public static int base_activity_web = 2131427409;

    public static int base_authsdk_widget_custom_layout = 2131427410;

    public static int base_dialog_general_info = 2131427411;

    /**
     * The name is spelled "agteement" as it stands. Use that exact spelling to match it.
     */
    public static int base_dialog_login_agree_agteement = 2131427412;

    public static int base_dialog_open_vip_hint = 2131427413;

    public static int base_dialog_phone_code_login = 2131427414;

    public static int base_dialog_privacy_protection = 2131427415;

    public static int base_dialog_request_permissions = 2131427416;

    public static int base_include_dividing_line = 2131427417;

    public static int base_include_my_tab_layout = 2131427418;

    public static int base_include_navigation = 2131427419;

    public static int base_layout_cursor_tab = 2131427420;

    public static int base_toast_hint_permissions = 2131427421;

    /**
     * Private constructor; the class only holds static IDs.
     */
    private R$layout() {
    }
}
