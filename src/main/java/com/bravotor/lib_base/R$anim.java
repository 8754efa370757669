package com.bravotor.lib_base;

/**
 * Animation resource IDs. The fields are not final, so code must read them at run time and must
 * not copy them into constants, switch labels or annotations.
 */
public final class R$anim {
    public static int base_layout_fall_down = 2130771987;

    public static int base_layout_fall_down_item = 2130771988;

    public static int base_layout_from_bottom = 2130771989;

    public static int base_layout_from_bottom_item = 2130771990;

    public static int base_layout_from_right = 2130771991;

    public static int base_layout_from_right_item = 2130771992;

    public static int base_window_bottom_in = 2130771993;

    public static int base_window_bottom_out = 2130771994;

    public static int base_window_ios_in = 2130771995;

    public static int base_window_ios_out = 2130771996;

    public static int base_window_left_in = 2130771997;

    public static int base_window_left_out = 2130771998;

    public static int base_window_right_in = 2130771999;

    public static int base_window_right_out = 2130772000;

    public static int base_window_scale_in = 2130772001;

    public static int base_window_scale_out = 2130772002;

    public static int base_window_top_in = 2130772003;

    public static int base_window_top_out = 2130772004;

    /**
     * Private constructor; the class only holds static IDs.
     */
    private R$anim() {
    }
}
