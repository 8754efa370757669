/*
 * Receives a WallpaperConfigDO once it is ready, as WallpaperDownloadListener does after a
 * download.
 */
package com.bravotor.windchimeswidget.utils;

import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;

public interface WallpaperConfigCallback {
    void onConfigReady(WallpaperConfigDO wallpaper);
}
