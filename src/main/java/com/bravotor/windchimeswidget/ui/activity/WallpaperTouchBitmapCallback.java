/*
 * Puts a loaded bitmap into one view of the wallpaper touch screen, chosen by type. Type 0 sets
 * the preview image, type 1 the top layer of the wallpaper view, and any other value its bottom
 * layer.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.graphics.Bitmap;

public final class WallpaperTouchBitmapCallback implements BitmapLoadCallback {

    public final int type;
    public final WallpaperTouchActivity activity;

    public WallpaperTouchBitmapCallback(WallpaperTouchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        switch (type) {
            case 0:
                activity.binding.ivPreviewImg.setImageBitmap(bitmap);
                break;
            case 1:
                activity.binding.ivWallpaper.setTopBitmap(bitmap);
                break;
            default:
                activity.binding.ivWallpaper.setBottomBitmap(bitmap);
                break;
        }
    }
}
