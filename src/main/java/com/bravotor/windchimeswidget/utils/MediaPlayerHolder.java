package com.bravotor.windchimeswidget.utils;

import android.media.MediaPlayer;

/**
 * The one MediaPlayer shared by the pages that preload a live wallpaper video before opening it;
 * each user resets it before setting its own source.
 */
public final class MediaPlayerHolder {
    /**
     * Created when the class first loads and never released here.
     */
    public static final MediaPlayer player = new MediaPlayer();

    private MediaPlayerHolder() {
    }
}
