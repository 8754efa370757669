/*
 * A container that paints a filled rounded rectangle with a shadow layer behind its children, and
 * pads itself so the children sit inside that rectangle. Each constructor resets the fields, calls
 * loadAttributes to fill colors and shadow geometry from XML or defaults, then calls setupShadow
 * to build the paint and padding. onDraw reads that padding back to place the rectangle. Fields
 * changed after construction have no effect until setupShadow runs again, because the paint and
 * padding are only built there.
 */
package com.bravotor.lib_base.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravotor.lib_base.R;

public class ShadowViewBox extends FrameLayout {
    /**
     * This is built in setupShadow from bgColor and the four shadow fields, and is reused on every
     * draw.
     */
    public Paint shadowPaint;
    public int bgColor;
    public int shadowColor;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    /**
     * This is the base inset in pixels on each side: 1.5 times shadowRadius when attributes are
     * given, otherwise 0.
     */
    public int shadowPadding;

    public ShadowViewBox(@NonNull Context context) {
        super(context);
        // These defaults are overwritten at once, because loadAttributes assigns every shadow
        // field in both of its branches.
        this.bgColor = -1;
        this.shadowColor = 0;
        this.shadowRadius = 0.0F;
        this.shadowDx = 0.0F;
        this.shadowDy = 0.0F;
        this.shadowPadding = 0;
        this.loadAttributes(context, null);
        this.setupShadow();
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            // Without attributes, the fill is a nearly transparent white, with no shadow and no
            // padding.
            this.bgColor = Color.parseColor("#01FFFFFF");
            this.shadowColor = 0;
            this.shadowRadius = 0.0F;
            this.shadowDx = 0.0F;
            this.shadowDy = 0.0F;
            this.shadowPadding = 0;
        } else {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.base_ShadowViewBox);
            this.bgColor = ta.getColor(R.styleable.base_ShadowViewBox_base_bg_color, Color.parseColor("#01FFFFFF"));
            this.shadowColor = ta.getColor(R.styleable.base_ShadowViewBox_base_shadow_color, 0);
            // getDimension returns pixels, so the radius and both offsets are in px.
            this.shadowRadius = ta.getDimension(R.styleable.base_ShadowViewBox_base_shadow_radius, 0.0F);
            this.shadowDx = ta.getDimension(R.styleable.base_ShadowViewBox_base_shadow_dx, 0.0F);
            this.shadowDy = ta.getDimension(R.styleable.base_ShadowViewBox_base_shadow_dy, 0.0F);
            // The padding leaves room for the blur. For example, a radius of 10px gives (int)
            // 15.0, which is 15px. Fractional results are truncated.
            this.shadowPadding = (int) (this.shadowRadius * 1.5F);
            // The TypedArray is released only after all reads are done, because it must not be
            // read after recycle.
            ta.recycle();
        }
    }

    public final void setupShadow() {
        // ViewGroups skip onDraw by default. Clearing this flag is what makes the rectangle draw
        // at all.
        this.setWillNotDraw(false);
        this.shadowPaint = new Paint();
        this.shadowPaint.setColor(this.bgColor);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        int max = this.shadowPadding;
        // The padding shifts against each offset, so the shadow has room on the side it falls
        // toward. With padding 15 and dx 4, left is 11 and right is 19. dy works the same way for
        // top and bottom. Each value is cast to int, which truncates it.
        int padding = (int) (max - this.shadowDx);
        int top = (int) (max - this.shadowDy);
        int right = (int) (max + this.shadowDx);
        int bottom = (int) (max + this.shadowDy);
        this.setPadding(padding, top, right, bottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle spans exactly the padded area, which is the same box the children are laid
        // out in.
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = canvas.getWidth() - getPaddingRight();
        float bottom = canvas.getHeight() - getPaddingBottom();
        // shadowRadius doubles as the corner radius, so a larger blur also gives rounder corners.
        float radius = this.shadowRadius;
        // Children are drawn after onDraw, so this rectangle always lies beneath them.
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, this.shadowPaint);
    }

    public ShadowViewBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.bgColor = -1;
        this.shadowColor = 0;
        this.shadowRadius = 0.0F;
        this.shadowDx = 0.0F;
        this.shadowDy = 0.0F;
        this.shadowPadding = 0;
        this.loadAttributes(context, attrs);
        this.setupShadow();
    }

    public ShadowViewBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.bgColor = -1;
        this.shadowColor = 0;
        this.shadowRadius = 0.0F;
        this.shadowDx = 0.0F;
        this.shadowDy = 0.0F;
        this.shadowPadding = 0;
        this.loadAttributes(context, attrs);
        this.setupShadow();
    }
}
