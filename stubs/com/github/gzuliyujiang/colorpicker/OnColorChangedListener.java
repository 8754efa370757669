// Stand-in for AndroidPicker's ColorPicker (io.github.gzu-liyujiang.AndroidPicker:ColorPicker, not served): the picker views' colour listener.
package com.github.gzuliyujiang.colorpicker;

import androidx.annotation.ColorInt;

public interface OnColorChangedListener {
    void onColorChanged(ColorGradientView gradientView, @ColorInt int color);
}
