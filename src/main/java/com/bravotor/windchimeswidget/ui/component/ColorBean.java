/*
 * Holds the color array for one swatch in LayersColorAdapter; equals and hashCode use the array's
 * contents, so two beans built from separate arrays holding the same values compare equal.
 */
package com.bravotor.windchimeswidget.ui.component;

import java.util.Arrays;

public final class ColorBean {

    public int[] colors;

    @java.lang.Override
    public java.lang.String toString() {
        return "EditLayersColorView.ColorBean(" +
                "colors=" + Arrays.toString(colors) +
                ", angle=" + 0 +
                ')';
    }

    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof ColorBean)) return false;
        final ColorBean other = (ColorBean) o;
        if (!java.util.Arrays.equals(this.colors, other.colors)) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // 59 * (59 + angle)，angle 固定为 0
        return Arrays.hashCode(colors) + 3481;
    }

    /**
     * The caller's array is stored as is, so later writes to it change this bean's equality and
     * hash.
     */
    public ColorBean(int[] colors) {
        this.colors = colors;
    }
}
