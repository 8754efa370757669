package com.bravotor.windchimeswidget.ui.activity;

import android.graphics.Bitmap;

/**
 * Bitmap 准备完毕回调接口
 */
public interface BitmapCallback {
    /**
     * Bitmap 准备完毕时回调
     *
     * @param bitmap 加载的 Bitmap 图片
     */
    void onBitmapReady(Bitmap bitmap);
}
