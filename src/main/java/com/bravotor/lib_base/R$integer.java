package com.bravotor.lib_base;

/**
 * Integer resource IDs. Read the number itself with Resources.getInteger.
 */
public final class R$integer {
    public static int base_window_anim_duration = 2131296259;

    /**
     * Private constructor; the class only holds static IDs.
     */
    private R$integer() {
    }
}
