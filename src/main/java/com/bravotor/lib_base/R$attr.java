package com.bravotor.lib_base;

/**
 * Attribute IDs. Each value here is what the matching entry in R$styleable's arrays holds, so
 * renaming or removing one changes those arrays as well.
 */
public final class R$attr {
    /**
     * Fields are listed in name order, and the IDs rise by one in that same order. Adding an
     * attribute shifts every later ID, so never store these numbers anywhere that outlives a
     * build.
     */
    public static int base_angle = 2130903166;

    public static int base_bar_bg_color = 2130903167;

    public static int base_bar_progress_center_color = 2130903168;

    public static int base_bar_progress_end_color = 2130903169;

    public static int base_bar_progress_gradient_loop = 2130903170;

    public static int base_bar_progress_start_color = 2130903171;

    public static int base_bar_width = 2130903172;

    public static int base_bgBtnAgree = 2130903173;

    public static int base_bgBtnCancel = 2130903174;

    public static int base_bgBtnLeft = 2130903175;

    public static int base_bgBtnLogin = 2130903176;

    public static int base_bgBtnRight = 2130903177;

    public static int base_bgDialogBox = 2130903178;

    public static int base_bgInput = 2130903179;

    public static int base_bg_color = 2130903180;

    public static int base_centerColor = 2130903181;

    public static int base_colorAgreeAgreement = 2130903182;

    public static int base_colorAgreeAgreementLink = 2130903183;

    public static int base_colorBtnAgree = 2130903184;

    public static int base_colorBtnCancel = 2130903185;

    public static int base_colorBtnLeft = 2130903186;

    public static int base_colorBtnLogin = 2130903187;

    public static int base_colorBtnRight = 2130903188;

    public static int base_colorContent = 2130903189;

    public static int base_colorGetMsgCode = 2130903190;

    public static int base_colorInputHint = 2130903191;

    public static int base_colorInputText = 2130903192;

    public static int base_colorLoginTitle = 2130903193;

    public static int base_colorTitle = 2130903194;

    public static int base_endColor = 2130903195;

    public static int base_iconBtnBack = 2130903196;

    public static int base_iconCheckAgreeAgreement = 2130903197;

    public static int base_iconCheckAgreeAgreementUnselect = 2130903198;

    public static int base_iconTopLogo = 2130903199;

    /**
     * The base_jztl_ attributes are shared by both tab layouts in R$styleable. The same attribute
     * ID is used there under two different indexes.
     */
    public static int base_jztl_divider_color = 2130903200;

    public static int base_jztl_divider_padding = 2130903201;

    public static int base_jztl_divider_width = 2130903202;

    public static int base_jztl_iconGravity = 2130903203;

    public static int base_jztl_iconHeight = 2130903204;

    public static int base_jztl_iconMargin = 2130903205;

    public static int base_jztl_iconVisible = 2130903206;

    public static int base_jztl_iconWidth = 2130903207;

    public static int base_jztl_indicator_anim_duration = 2130903208;

    public static int base_jztl_indicator_anim_enable = 2130903209;

    public static int base_jztl_indicator_bounce_enable = 2130903210;

    public static int base_jztl_indicator_color = 2130903211;

    public static int base_jztl_indicator_corner_radius = 2130903212;

    public static int base_jztl_indicator_gravity = 2130903213;

    public static int base_jztl_indicator_height = 2130903214;

    public static int base_jztl_indicator_margin_bottom = 2130903215;

    public static int base_jztl_indicator_margin_left = 2130903216;

    public static int base_jztl_indicator_margin_right = 2130903217;

    public static int base_jztl_indicator_margin_top = 2130903218;

    public static int base_jztl_indicator_src = 2130903219;

    public static int base_jztl_indicator_style = 2130903220;

    public static int base_jztl_indicator_width = 2130903221;

    public static int base_jztl_indicator_width_equal_title = 2130903222;

    public static int base_jztl_tab_padding = 2130903223;

    public static int base_jztl_tab_space_equal = 2130903224;

    public static int base_jztl_tab_width = 2130903225;

    public static int base_jztl_textAllCaps = 2130903226;

    public static int base_jztl_textBold = 2130903227;

    public static int base_jztl_textSelectColor = 2130903228;

    public static int base_jztl_textSelectColorAngle = 2130903229;

    public static int base_jztl_textSelectColorEnd = 2130903230;

    public static int base_jztl_textSelectColorStart = 2130903231;

    public static int base_jztl_textUnselectColor = 2130903232;

    public static int base_jztl_textsize = 2130903233;

    public static int base_jztl_underline_color = 2130903234;

    public static int base_jztl_underline_gravity = 2130903235;

    public static int base_jztl_underline_height = 2130903236;

    public static int base_shadow_color = 2130903237;

    public static int base_shadow_dx = 2130903238;

    public static int base_shadow_dy = 2130903239;

    public static int base_shadow_radius = 2130903240;

    public static int base_startColor = 2130903241;

    public static int base_start_angle = 2130903242;

    public static int base_sweep_angle = 2130903243;

    /**
     * Private constructor; the class only holds static IDs.
     */
    private R$attr() {
    }
}
