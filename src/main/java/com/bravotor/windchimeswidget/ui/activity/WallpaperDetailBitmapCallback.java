/*
 * Reacts to a ready wallpaper bitmap in two ways. It starts a Glide load of the activity's
 * wallpaper URL into a SaveImageTarget. It also caches the given bitmap under that URL and the
 * wallpaper id.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bravotor.windchimeswidget.utils.SaveImageTarget;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

/**
 * 壁纸位图就绪后的回调
 */
public final class WallpaperDetailBitmapCallback implements BitmapCallback {
    public final WallpaperDetailActivity activity;

    public WallpaperDetailBitmapCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // 加载指定图片
        Glide.with((Context) activity)
                .asBitmap()
                .load(activity.wallpaperData.getUrl())
                .into(new SaveImageTarget(activity));
        // The cache call runs right after the Glide load is started and does not wait for it to
        // finish.
        WallpaperUtils.cacheWallpaper(activity, bitmap, activity.wallpaperData.getUrl(), activity.wallpaperData.getId());
    }
}
