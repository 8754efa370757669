// Stand-in for AndroidPicker's ColorPicker (io.github.gzu-liyujiang.AndroidPicker:ColorPicker, not served): the brightness bar, a ColorGradientView here.
package com.github.gzuliyujiang.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class BrightnessGradientView extends ColorGradientView {
    public BrightnessGradientView(Context context) {
        super(context);
    }

    public BrightnessGradientView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightnessGradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
