package com.bravotor.windchimeswidget.ui.dialog;

public final class ColorPickerListener implements com.github.gzuliyujiang.colorpicker.a_2 {

    public final SelectColorDialog dialog;
    public final int mode;

    public ColorPickerListener(SelectColorDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }


    @Override
    public final void a(int newColor) {
        // Mode 0 only updates the preview swatch; other modes apply the color through updateColor.
        switch (mode) {
            case 0:
                dialog.binding.colorPreview.setColor(newColor);
                break;
            default:
                // 更新颜色
                dialog.updateColor(newColor);
                break;
        }
    }
}
