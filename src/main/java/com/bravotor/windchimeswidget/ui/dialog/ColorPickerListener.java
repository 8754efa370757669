package com.bravotor.windchimeswidget.ui.dialog;

import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.github.gzuliyujiang.colorpicker.OnColorChangedListener;

public final class ColorPickerListener implements OnColorChangedListener {

    public final SelectColorDialog dialog;
    public final int mode;

    public ColorPickerListener(SelectColorDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }


    @Override
    public final void onColorChanged(ColorGradientView gradientView, int newColor) {
        // Mode 0 (the gradient) only passes the colour on to the brightness bar; the bar's own
        // listener (other modes) applies it through updateColor.
        switch (mode) {
            case 0:
                dialog.binding.colorBrightness.setColor(newColor);
                break;
            default:
                // 更新颜色
                dialog.updateColor(newColor);
                break;
        }
    }
}
