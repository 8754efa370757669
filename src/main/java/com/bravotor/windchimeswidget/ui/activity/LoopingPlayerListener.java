/*
 * Turns on looping for a MediaPlayer once it has prepared, so playback repeats.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.media.MediaPlayer;

public final class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
