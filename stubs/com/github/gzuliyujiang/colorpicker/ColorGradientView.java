// Stand-in for AndroidPicker's ColorPicker (io.github.gzu-liyujiang.AndroidPicker:ColorPicker, not served): a view that holds one selected colour, draws it and reports each change.
package com.github.gzuliyujiang.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class ColorGradientView extends View {
    private int selectedColor = 0xFFFFFFFF;
    private OnColorChangedListener listener;

    public ColorGradientView(Context context) {
        super(context);
    }

    public ColorGradientView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorGradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** Selects the colour; a change is drawn and reported to the listener. */
    public void setColor(@ColorInt int color) {
        if (selectedColor == color) {
            return;
        }
        selectedColor = color;
        invalidate();
        if (listener != null) {
            listener.onColorChanged(this, color);
        }
    }

    @ColorInt
    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole view with one colour; the library's view paints a gradient and picks
        // colours by touch.
        canvas.drawColor(selectedColor);
    }
}
