package com.bravotor.windchimeswidget.ui.component;

/**
 * Handed to SelectColorDialog when the custom swatch is picked: the color view whose layer gets
 * the chosen color, and the swatch that opened the dialog.
 */
public final class ColorSelectCallback {
    /**
     * Holds references only. The constructor does not check either value for null.
     */
    public final EditLayersColorView colorView;
    public final ColorBean bean;

    public ColorSelectCallback(EditLayersColorView colorView, ColorBean bean) {
        this.colorView = colorView;
        this.bean = bean;
    }
}
