/*
 * An image view that, while the finger is down, draws the bottom bitmap over the whole view and
 * shows the top bitmap only inside a circular mask centered on the finger. When not touched, it
 * draws just the top bitmap. The mask comes from TouchWallpaperService.createCircleMask at
 * construction. Top and bottom are rescaled and cropped to the measured size both in their setters
 * and in onMeasure, so a bitmap set before measuring is fixed on the next measure pass. Drawing
 * needs both top and bottom bitmaps.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bravotor.lib_base.R;
import com.bravotor.windchimeswidget.service.TouchWallpaperService;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

public class TouchWallpaperView extends AppCompatImageView {

    public Bitmap topBitmap;
    public Bitmap bottomBitmap;
    public Bitmap maskBitmap;

    public Paint maskPaint;
    public PorterDuffXfermode xfermode;

    /**
     * Stays at -1 until the first ACTION_DOWN or ACTION_MOVE; it is read only while touching is
     * true.
     */
    public float touchX = -1;
    public float touchY = -1;
    public boolean touching = false;

    public TouchWallpaperView(@NonNull Context context) {
        super(context);
        initBitmaps();
    }

    public final void initBitmaps() {
        // The mask size comes from the base_dp_70 dimension, already converted to pixels.
        int dpValue = (int) this.getResources().getDimension(R.dimen.base_dp_70);
        maskBitmap = TouchWallpaperService.createCircleMask(dpValue);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    public Bitmap getBottomBitmap() {
        return bottomBitmap;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public Bitmap getTopBitmap() {
        return topBitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (topBitmap == null) return;
        // Without both bitmaps, only what super.onDraw drew remains.
        if (bottomBitmap == null) return;

        // Wipes what super.onDraw rendered, so only the bitmaps drawn below are visible.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (touching) {
            // 绘制底层
            canvas.drawBitmap(bottomBitmap, 0, 0, null);

            // 创建离屏缓冲区
            int layer = canvas.saveLayer(0, 0, topBitmap.getWidth(), topBitmap.getHeight(), null);

            // 绘制上层
            canvas.drawBitmap(topBitmap, 0, 0, maskPaint);

            // 绘制遮罩
            maskPaint.setXfermode(xfermode);
            // DST_IN keeps the top bitmap only where the mask is opaque. Example: a 140 px mask
            // and touchX 300 put its left edge at 230, centering it on the finger.
            canvas.drawBitmap(maskBitmap, touchX - maskBitmap.getWidth() / 2f, touchY - maskBitmap.getHeight() / 2f, maskPaint);
            // Cleared so the next frame draws the top bitmap with normal blending.
            maskPaint.setXfermode(null);

            // 合并图层
            canvas.restoreToCount(layer);
        } else {
            canvas.drawBitmap(topBitmap, 0, 0, null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (topBitmap != null) {
            // Rescaled only when the size differs; a null result from scaleAndCrop keeps the
            // previous bitmap.
            if (topBitmap.getWidth() != getMeasuredWidth() || topBitmap.getHeight() != getMeasuredHeight()) {
                final Bitmap newBitmap = WallpaperUtils.scaleAndCrop(topBitmap, getMeasuredWidth(), getMeasuredHeight());
                if (newBitmap != null) {
                    topBitmap = newBitmap;
                }
            }
        }
        if (bottomBitmap != null) {
            if (bottomBitmap.getWidth() != getMeasuredWidth() || bottomBitmap.getHeight() != getMeasuredHeight()) {
                final Bitmap newBitmap = WallpaperUtils.scaleAndCrop(bottomBitmap, getMeasuredWidth(), getMeasuredHeight());
                if (newBitmap != null) {
                    bottomBitmap = newBitmap;
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // DOWN and MOVE are consumed so the gesture keeps arriving. Any other action, such as UP
        // or CANCEL, ends the reveal and falls through to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            touchX = event.getX();
            touchY = event.getY();

            touching = true;
            invalidate();
            return true;
        } else {
            touching = false;
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    public void setBottomBitmap(Bitmap bottomBitmap) {
        this.bottomBitmap = bottomBitmap;
        if (bottomBitmap != null) {
            // The check uses the current measured size, which may not yet reflect layout;
            // onMeasure repeats it.
            if (bottomBitmap.getWidth() != getMeasuredWidth() || bottomBitmap.getHeight() != getMeasuredHeight()) {
                final Bitmap newBitmap = WallpaperUtils.scaleAndCrop(bottomBitmap, getMeasuredWidth(), getMeasuredHeight());
                if (newBitmap != null) {
                    this.bottomBitmap = newBitmap;
                }
            }
        }
        // Redraws half a second later; postInvalidateDelayed may be called off the UI thread.
        postInvalidateDelayed(500);
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        // No redraw is requested; the new mask appears on the next draw.
        this.maskBitmap = maskBitmap;
    }

    public void setTopBitmap(Bitmap topBitmap) {
        this.topBitmap = topBitmap;
        if (topBitmap != null) {
            if (topBitmap.getWidth() != getMeasuredWidth() || topBitmap.getHeight() != getMeasuredHeight()) {
                // Same rescale rule as the bottom setter: a null result keeps the bitmap as
                // passed.
                final Bitmap newBitmap = WallpaperUtils.scaleAndCrop(topBitmap, getMeasuredWidth(), getMeasuredHeight());
                if (newBitmap != null) {
                    this.topBitmap = newBitmap;
                }
            }
        }
        postInvalidateDelayed(500);
    }

    public TouchWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    public TouchWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
    }
}
