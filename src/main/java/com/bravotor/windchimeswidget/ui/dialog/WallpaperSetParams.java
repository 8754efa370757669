package com.bravotor.windchimeswidget.ui.dialog;

import com.bravotor.lib_base.base.BaseDialog;

/**
 * What ResultTarget (case 3) needs to set a theme's static wallpaper: the dialog it runs from,
 * which screen (WallpaperManager FLAG_SYSTEM / FLAG_LOCK), the image URL and the wallpaper id.
 */
public final class WallpaperSetParams {
    public final BaseDialog dialog;
    public final int which;
    public final String imageUrl;
    public final long id;

    /**
     * Nothing is checked: a null dialog or imageUrl and any which value are stored as given.
     */
    public WallpaperSetParams(BaseDialog dialog, int which, String imageUrl, long id) {
        this.dialog = dialog;
        this.which = which;
        this.imageUrl = imageUrl;
        this.id = id;
    }
}
