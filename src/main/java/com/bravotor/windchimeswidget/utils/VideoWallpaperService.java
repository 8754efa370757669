/*
 * Live wallpaper service handing out a new VideoWallpaperEngine, built with this service, for each
 * engine request.
 */
package com.bravotor.windchimeswidget.utils;

import android.service.wallpaper.WallpaperService;

public class VideoWallpaperService extends WallpaperService
{

    @Override
    public final Engine onCreateEngine() {
        return new VideoWallpaperEngine(this);   // return engine
    }
}
