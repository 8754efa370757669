/*
 * Download listener that acts only on success: it passes the stored name, prefix, file path,
 * suffix and id to WallpaperUtils.getOrInsertWallpaper, then hands the resulting record to
 * callback. The other four callbacks are empty, so a failed download never reaches callback.
 */
package com.bravotor.windchimeswidget.utils;

import com.hjq.http.listener.OnDownloadListener;
import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;

import java.io.File;

public final class WallpaperDownloadListener implements OnDownloadListener {

    public long id;
    public String fontName;
    public String fontPrefix;
    public String fontSuffix;
    /**
     * Must be a WallpaperConfigCallback, or the cast on success throws ClassCastException.
     */
    public Object callback;

    @Override
    public void onDownloadSuccess(File file) {
        String path = file.getAbsolutePath();
        WallpaperConfigDO wallpaper = WallpaperUtils.getOrInsertWallpaper(fontName, fontPrefix, path, fontSuffix, id);
        ((WallpaperConfigCallback) callback).onConfigReady(wallpaper);
    }

    @Override
    public void onDownloadStart(File file) {

    }

    @Override
    public void onDownloadProgressChange(File file, int progress) {

    }

    @Override
    public void onDownloadEnd(File file) {

    }

    @Override
    public void onDownloadFail(File file, Throwable throwable) {

    }
}
