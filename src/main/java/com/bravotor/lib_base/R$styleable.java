package com.bravotor.lib_base;

/**
 * Each index constant gives the position of one attribute inside its matching int[] below. These
 * indexes are passed to TypedArray getters after obtainStyledAttributes. If an index and its array
 * fall out of step, the wrong attribute is read.
 */
public final class R$styleable {
    /**
     * Indexes restart at 0 for each styleable group. So base_CircleBarView_base_bar_width = 5 is
     * the sixth entry of base_CircleBarView, which is R$attr.base_bar_width.
     */
    public static int base_CircleBarView_base_bar_bg_color = 0;

    public static int base_CircleBarView_base_bar_progress_center_color = 1;

    public static int base_CircleBarView_base_bar_progress_end_color = 2;

    public static int base_CircleBarView_base_bar_progress_gradient_loop = 3;

    public static int base_CircleBarView_base_bar_progress_start_color = 4;

    public static int base_CircleBarView_base_bar_width = 5;

    public static int base_CircleBarView_base_start_angle = 6;

    public static int base_CircleBarView_base_sweep_angle = 7;

    /**
     * The tab layout indexes are numbered separately from the gradient tab layout ones, even
     * though the attributes overlap. For example, indicator_color is 3 here but 11 in
     * base_GradientCommonTabLayout, so an index from one group must not be used with the other
     * array.
     */
    public static int base_CursorSlidingTabLayout_base_jztl_divider_color = 0;

    public static int base_CursorSlidingTabLayout_base_jztl_divider_padding = 1;

    public static int base_CursorSlidingTabLayout_base_jztl_divider_width = 2;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_color = 3;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_corner_radius = 4;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_gravity = 5;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_height = 6;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_margin_bottom = 7;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_margin_left = 8;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_margin_right = 9;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_margin_top = 10;

    /**
     * indicator_src exists only in this group, which shifts every later index by one compared with
     * a list that leaves it out. indicator_style is 12 here but 19 in the gradient group.
     */
    public static int base_CursorSlidingTabLayout_base_jztl_indicator_src = 11;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_style = 12;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_width = 13;

    public static int base_CursorSlidingTabLayout_base_jztl_indicator_width_equal_title = 14;

    public static int base_CursorSlidingTabLayout_base_jztl_tab_padding = 15;

    public static int base_CursorSlidingTabLayout_base_jztl_tab_space_equal = 16;

    public static int base_CursorSlidingTabLayout_base_jztl_tab_width = 17;

    public static int base_CursorSlidingTabLayout_base_jztl_textAllCaps = 18;

    public static int base_CursorSlidingTabLayout_base_jztl_textBold = 19;

    public static int base_CursorSlidingTabLayout_base_jztl_textSelectColor = 20;

    public static int base_CursorSlidingTabLayout_base_jztl_textUnselectColor = 21;

    public static int base_CursorSlidingTabLayout_base_jztl_textsize = 22;

    public static int base_CursorSlidingTabLayout_base_jztl_underline_color = 23;

    public static int base_CursorSlidingTabLayout_base_jztl_underline_gravity = 24;

    public static int base_CursorSlidingTabLayout_base_jztl_underline_height = 25;

    /**
     * The dialog attribute groups reuse attributes such as base_bgDialogBox, each at its own
     * index. In this group it is 2, and in base_PhoneCodeLoginDialogAttrs it is 1.
     */
    public static int base_GeneralInfoDialogAttrs_base_bgBtnLeft = 0;

    public static int base_GeneralInfoDialogAttrs_base_bgBtnRight = 1;

    public static int base_GeneralInfoDialogAttrs_base_bgDialogBox = 2;

    public static int base_GeneralInfoDialogAttrs_base_colorBtnLeft = 3;

    public static int base_GeneralInfoDialogAttrs_base_colorBtnRight = 4;

    public static int base_GeneralInfoDialogAttrs_base_colorContent = 5;

    public static int base_GeneralInfoDialogAttrs_base_colorTitle = 6;

    /**
     * Indexes 0 to 34 cover the 35 entries of base_GradientCommonTabLayout. The last index is
     * always the array length minus one.
     */
    public static int base_GradientCommonTabLayout_base_jztl_divider_color = 0;

    public static int base_GradientCommonTabLayout_base_jztl_divider_padding = 1;

    public static int base_GradientCommonTabLayout_base_jztl_divider_width = 2;

    public static int base_GradientCommonTabLayout_base_jztl_iconGravity = 3;

    public static int base_GradientCommonTabLayout_base_jztl_iconHeight = 4;

    public static int base_GradientCommonTabLayout_base_jztl_iconMargin = 5;

    public static int base_GradientCommonTabLayout_base_jztl_iconVisible = 6;

    public static int base_GradientCommonTabLayout_base_jztl_iconWidth = 7;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_anim_duration = 8;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_anim_enable = 9;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_bounce_enable = 10;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_color = 11;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_corner_radius = 12;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_gravity = 13;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_height = 14;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_margin_bottom = 15;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_margin_left = 16;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_margin_right = 17;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_margin_top = 18;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_style = 19;

    public static int base_GradientCommonTabLayout_base_jztl_indicator_width = 20;

    public static int base_GradientCommonTabLayout_base_jztl_tab_padding = 21;

    public static int base_GradientCommonTabLayout_base_jztl_tab_space_equal = 22;

    public static int base_GradientCommonTabLayout_base_jztl_tab_width = 23;

    public static int base_GradientCommonTabLayout_base_jztl_textAllCaps = 24;

    public static int base_GradientCommonTabLayout_base_jztl_textBold = 25;

    public static int base_GradientCommonTabLayout_base_jztl_textSelectColor = 26;

    public static int base_GradientCommonTabLayout_base_jztl_textSelectColorAngle = 27;

    public static int base_GradientCommonTabLayout_base_jztl_textSelectColorEnd = 28;

    public static int base_GradientCommonTabLayout_base_jztl_textSelectColorStart = 29;

    public static int base_GradientCommonTabLayout_base_jztl_textUnselectColor = 30;

    public static int base_GradientCommonTabLayout_base_jztl_textsize = 31;

    public static int base_GradientCommonTabLayout_base_jztl_underline_color = 32;

    public static int base_GradientCommonTabLayout_base_jztl_underline_gravity = 33;

    public static int base_GradientCommonTabLayout_base_jztl_underline_height = 34;

    /**
     * Only four attributes are in this group, so valid indexes are 0 to 3.
     */
    public static int base_GradientTextView_base_angle = 0;

    public static int base_GradientTextView_base_centerColor = 1;

    public static int base_GradientTextView_base_endColor = 2;

    public static int base_GradientTextView_base_startColor = 3;

    public static int base_LoginAgreeAgreementDialogAttrs_base_bgBtnAgree = 0;

    public static int base_LoginAgreeAgreementDialogAttrs_base_bgBtnCancel = 1;

    public static int base_LoginAgreeAgreementDialogAttrs_base_bgDialogBox = 2;

    public static int base_LoginAgreeAgreementDialogAttrs_base_colorAgreeAgreement = 3;

    public static int base_LoginAgreeAgreementDialogAttrs_base_colorAgreeAgreementLink = 4;

    public static int base_LoginAgreeAgreementDialogAttrs_base_colorBtnAgree = 5;

    public static int base_LoginAgreeAgreementDialogAttrs_base_colorBtnCancel = 6;

    public static int base_LoginAgreeAgreementDialogAttrs_base_colorContent = 7;

    public static int base_LoginAgreeAgreementDialogAttrs_base_colorTitle = 8;

    public static int base_PhoneCodeLoginDialogAttrs_base_bgBtnLogin = 0;

    public static int base_PhoneCodeLoginDialogAttrs_base_bgDialogBox = 1;

    public static int base_PhoneCodeLoginDialogAttrs_base_bgInput = 2;

    public static int base_PhoneCodeLoginDialogAttrs_base_colorAgreeAgreement = 3;

    public static int base_PhoneCodeLoginDialogAttrs_base_colorAgreeAgreementLink = 4;

    public static int base_PhoneCodeLoginDialogAttrs_base_colorBtnLogin = 5;

    public static int base_PhoneCodeLoginDialogAttrs_base_colorGetMsgCode = 6;

    public static int base_PhoneCodeLoginDialogAttrs_base_colorInputHint = 7;

    public static int base_PhoneCodeLoginDialogAttrs_base_colorInputText = 8;

    public static int base_PhoneCodeLoginDialogAttrs_base_colorLoginTitle = 9;

    public static int base_PhoneCodeLoginDialogAttrs_base_iconBtnBack = 10;

    public static int base_PhoneCodeLoginDialogAttrs_base_iconCheckAgreeAgreement = 11;

    public static int base_PhoneCodeLoginDialogAttrs_base_iconCheckAgreeAgreementUnselect = 12;

    public static int base_PrivacyProtectionDialogAttrs_base_bgBtnAgree = 0;

    public static int base_PrivacyProtectionDialogAttrs_base_bgBtnCancel = 1;

    public static int base_PrivacyProtectionDialogAttrs_base_bgDialogBox = 2;

    public static int base_PrivacyProtectionDialogAttrs_base_colorAgreeAgreement = 3;

    public static int base_PrivacyProtectionDialogAttrs_base_colorAgreeAgreementLink = 4;

    public static int base_PrivacyProtectionDialogAttrs_base_colorBtnAgree = 5;

    public static int base_PrivacyProtectionDialogAttrs_base_colorBtnCancel = 6;

    public static int base_PrivacyProtectionDialogAttrs_base_colorContent = 7;

    public static int base_PrivacyProtectionDialogAttrs_base_colorTitle = 8;

    public static int base_PrivacyProtectionDialogAttrs_base_iconTopLogo = 9;

    /**
     * Indexes 0 to 4 match the five attributes of base_ShadowViewBox, in the same order as the
     * array.
     */
    public static int base_ShadowViewBox_base_bg_color = 0;

    public static int base_ShadowViewBox_base_shadow_color = 1;

    public static int base_ShadowViewBox_base_shadow_dx = 2;

    public static int base_ShadowViewBox_base_shadow_dy = 3;

    public static int base_ShadowViewBox_base_shadow_radius = 4;

    /**
     * Entries are in ascending order of attribute ID: bar_bg_color through bar_width come first,
     * then start_angle and sweep_angle. The index constants above follow this order, so reordering
     * the array without renumbering breaks every lookup.
     */
    public static int[] base_CircleBarView = new int[]{R$attr.base_bar_bg_color, R$attr.base_bar_progress_center_color, R$attr.base_bar_progress_end_color, R$attr.base_bar_progress_gradient_loop, R$attr.base_bar_progress_start_color, R$attr.base_bar_width, R$attr.base_start_angle, R$attr.base_sweep_angle};

    /**
     * 26 entries, matching indexes 0 to 25. Each entry is an R$attr field, so it changes whenever
     * those IDs change.
     */
    public static int[] base_CursorSlidingTabLayout = new int[]{R$attr.base_jztl_divider_color, R$attr.base_jztl_divider_padding, R$attr.base_jztl_divider_width, R$attr.base_jztl_indicator_color, R$attr.base_jztl_indicator_corner_radius, R$attr.base_jztl_indicator_gravity, R$attr.base_jztl_indicator_height, R$attr.base_jztl_indicator_margin_bottom, R$attr.base_jztl_indicator_margin_left, R$attr.base_jztl_indicator_margin_right, R$attr.base_jztl_indicator_margin_top, R$attr.base_jztl_indicator_src, R$attr.base_jztl_indicator_style, R$attr.base_jztl_indicator_width, R$attr.base_jztl_indicator_width_equal_title, R$attr.base_jztl_tab_padding, R$attr.base_jztl_tab_space_equal, R$attr.base_jztl_tab_width, R$attr.base_jztl_textAllCaps, R$attr.base_jztl_textBold, R$attr.base_jztl_textSelectColor, R$attr.base_jztl_textUnselectColor, R$attr.base_jztl_textsize, R$attr.base_jztl_underline_color, R$attr.base_jztl_underline_gravity, R$attr.base_jztl_underline_height};

    public static int[] base_GeneralInfoDialogAttrs = new int[]{R$attr.base_bgBtnLeft, R$attr.base_bgBtnRight, R$attr.base_bgDialogBox, R$attr.base_colorBtnLeft, R$attr.base_colorBtnRight, R$attr.base_colorContent, R$attr.base_colorTitle};

    /**
     * 35 entries, matching indexes 0 to 34. The icon and anim attributes that this group adds
     * shift every later index compared with base_CursorSlidingTabLayout.
     */
    public static int[] base_GradientCommonTabLayout = new int[]{R$attr.base_jztl_divider_color, R$attr.base_jztl_divider_padding, R$attr.base_jztl_divider_width, R$attr.base_jztl_iconGravity, R$attr.base_jztl_iconHeight, R$attr.base_jztl_iconMargin, R$attr.base_jztl_iconVisible, R$attr.base_jztl_iconWidth, R$attr.base_jztl_indicator_anim_duration, R$attr.base_jztl_indicator_anim_enable, R$attr.base_jztl_indicator_bounce_enable, R$attr.base_jztl_indicator_color, R$attr.base_jztl_indicator_corner_radius, R$attr.base_jztl_indicator_gravity, R$attr.base_jztl_indicator_height, R$attr.base_jztl_indicator_margin_bottom, R$attr.base_jztl_indicator_margin_left, R$attr.base_jztl_indicator_margin_right, R$attr.base_jztl_indicator_margin_top, R$attr.base_jztl_indicator_style, R$attr.base_jztl_indicator_width, R$attr.base_jztl_tab_padding, R$attr.base_jztl_tab_space_equal, R$attr.base_jztl_tab_width, R$attr.base_jztl_textAllCaps, R$attr.base_jztl_textBold, R$attr.base_jztl_textSelectColor, R$attr.base_jztl_textSelectColorAngle, R$attr.base_jztl_textSelectColorEnd, R$attr.base_jztl_textSelectColorStart, R$attr.base_jztl_textUnselectColor, R$attr.base_jztl_textsize, R$attr.base_jztl_underline_color, R$attr.base_jztl_underline_gravity, R$attr.base_jztl_underline_height};

    public static int[] base_GradientTextView = new int[]{R$attr.base_angle, R$attr.base_centerColor, R$attr.base_endColor, R$attr.base_startColor};

    public static int[] base_LoginAgreeAgreementDialogAttrs = new int[]{R$attr.base_bgBtnAgree, R$attr.base_bgBtnCancel, R$attr.base_bgDialogBox, R$attr.base_colorAgreeAgreement, R$attr.base_colorAgreeAgreementLink, R$attr.base_colorBtnAgree, R$attr.base_colorBtnCancel, R$attr.base_colorContent, R$attr.base_colorTitle};

    /**
     * An empty array. obtainStyledAttributes with it returns a TypedArray of length 0, so no index
     * is valid for this group.
     */
    public static int[] base_MyTitleView = new int[0];

    /**
     * 13 entries, matching indexes 0 to 12.
     */
    public static int[] base_PhoneCodeLoginDialogAttrs = new int[]{R$attr.base_bgBtnLogin, R$attr.base_bgDialogBox, R$attr.base_bgInput, R$attr.base_colorAgreeAgreement, R$attr.base_colorAgreeAgreementLink, R$attr.base_colorBtnLogin, R$attr.base_colorGetMsgCode, R$attr.base_colorInputHint, R$attr.base_colorInputText, R$attr.base_colorLoginTitle, R$attr.base_iconBtnBack, R$attr.base_iconCheckAgreeAgreement, R$attr.base_iconCheckAgreeAgreementUnselect};

    public static int[] base_PrivacyProtectionDialogAttrs = new int[]{R$attr.base_bgBtnAgree, R$attr.base_bgBtnCancel, R$attr.base_bgDialogBox, R$attr.base_colorAgreeAgreement, R$attr.base_colorAgreeAgreementLink, R$attr.base_colorBtnAgree, R$attr.base_colorBtnCancel, R$attr.base_colorContent, R$attr.base_colorTitle, R$attr.base_iconTopLogo};

    public static int[] base_ShadowViewBox = new int[]{R$attr.base_bg_color, R$attr.base_shadow_color, R$attr.base_shadow_dx, R$attr.base_shadow_dy, R$attr.base_shadow_radius};

    /**
     * Private constructor; the class only holds static fields.
     */
    private R$styleable() {
    }
}
