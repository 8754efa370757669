/*
 * Receives a decoded wallpaper bitmap, stores it on the detail activity and applies it as the
 * system wallpaper. The action code chooses the value passed to setSystemWallpaper: 1 for action
 * 0, and 2 for any other.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

public final class WallpaperDetailApplyBitmapCallback implements BitmapCallback {

    public final int action;
    public final WallpaperDetailActivity wallpaperDetailActivity;

    public WallpaperDetailApplyBitmapCallback(WallpaperDetailActivity activity, int code) {
        action = code;
        wallpaperDetailActivity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        switch (action) {
            case 0:
                // The bitmap is stored before setSystemWallpaper runs, and the progress overlay
                // and its text are cleared only afterwards.
                wallpaperDetailActivity.wallpaperBitmap = bitmap;
                wallpaperDetailActivity.setSystemWallpaper(1);
                wallpaperDetailActivity.binding.progressView.setVisibility(View.GONE);
                wallpaperDetailActivity.binding.progressText.setText("");
                break;
            default:
                wallpaperDetailActivity.wallpaperBitmap = bitmap;
                wallpaperDetailActivity.setSystemWallpaper(2);
                wallpaperDetailActivity.binding.progressView.setVisibility(View.GONE);
                wallpaperDetailActivity.binding.progressText.setText("");
                break;
        }
    }
}
