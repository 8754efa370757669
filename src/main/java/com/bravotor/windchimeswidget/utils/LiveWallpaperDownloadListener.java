package com.bravotor.windchimeswidget.utils;

import android.util.Log;

import com.hjq.http.listener.OnDownloadListener;
import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;

import java.io.File;

/**
 * Download of a live wallpaper video (WallpaperUtils.downloadLiveWallpaper): when the file is in,
 * its record is found or inserted and handed to callback; a callback that is also a
 * ResultCallback hears success or failure.
 */
public final class LiveWallpaperDownloadListener implements OnDownloadListener {
    public String url;
    public String urlMd5;
    public long configId;
    public String previewUrl;
    public WallpaperConfigCallback callback;

    @Override
    public void onDownloadSuccess(File file) {
        // The record is looked up or inserted before any callback, so onConfigReady runs before
        // onSuccess.
        WallpaperConfigDO wall = WallpaperUtils.getOrInsertWallpaper(url, urlMd5, file.getAbsolutePath(), previewUrl, configId);
        if (callback != null) {
            callback.onConfigReady(wall);
            if (callback instanceof ResultCallback) {
                ((ResultCallback) callback).onSuccess();
            }
        }
    }

    @Override
    public void onDownloadFail(File file, Throwable throwable) {
        Log.e("WallpaperUtils", "动态壁纸下载失败：" + url + "，" + throwable);
        // Removes whatever the failed download left; file may be null when nothing was created.
        if (file != null) {
            file.delete();
        }
        // Only a ResultCallback hears of failure. instanceof is false for null, so no separate
        // null check is needed.
        if (callback instanceof ResultCallback) {
            ((ResultCallback) callback).onFailure();
        }
    }
}
