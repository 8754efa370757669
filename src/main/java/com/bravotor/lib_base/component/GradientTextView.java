package com.bravotor.lib_base.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravotor.lib_base.R;

/**
 * A TextView whose text is painted with a linear gradient from startColor through centerColor (0 =
 * none) to endColor, along a line at angle degrees (0 = left to right, 90 = top to bottom).
 */
public class GradientTextView extends AppCompatTextView {
    /**
     * Zero in centerColor means "no centre colour", so a fully transparent centre cannot be
     * chosen.
     */
    private int startColor, centerColor, endColor;
    private float angle;
    /**
     * Starts true so the first draw after layout builds the shader.
     */
    private boolean dirty = true;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.base_GradientTextView);
        // With no colour attributes, start and end both default to the text colour, so the text
        // draws in one plain colour.
        int textColor = getCurrentTextColor();
        startColor = a.getColor(R.styleable.base_GradientTextView_base_startColor, textColor);
        centerColor = a.getColor(R.styleable.base_GradientTextView_base_centerColor, 0);
        endColor = a.getColor(R.styleable.base_GradientTextView_base_endColor, textColor);
        angle = a.getFloat(R.styleable.base_GradientTextView_base_angle, 0f);
        a.recycle();
    }

    /** centerColor 0 gives a two-colour gradient. */
    public void setGradientColors(int startColor, int endColor, int centerColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.centerColor = centerColor;
        dirty = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient's end points depend on width and height, so a size change needs a new
        // shader.
        dirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout the width is 0; no shader is built and dirty stays true, so the next draw
        // tries again.
        if (dirty && getWidth() > 0) {
            double rad = Math.toRadians(angle);
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            // Half the length of the gradient line, so that it spans the whole view at any angle.
            float half = (float) (Math.abs(getWidth() * Math.cos(rad)) + Math.abs(getHeight() * Math.sin(rad))) / 2f;
            // Example: 200x100 view at angle 0 gives half 100 and a line from (0,50) to (200,50);
            // at angle 90, half 50 and (100,0) to (100,100).
            float dx = (float) Math.cos(rad) * half, dy = (float) Math.sin(rad) * half;
            int[] colors = centerColor != 0 ? new int[]{startColor, centerColor, endColor} : new int[]{startColor, endColor};
            // Null positions spread the colours evenly along the line; CLAMP repeats the end
            // colours beyond it.
            getPaint().setShader(new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, colors, null, Shader.TileMode.CLAMP));
            dirty = false;
        }
        super.onDraw(canvas);
    }
}
