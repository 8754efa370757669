/*
 * Starts playback on the MediaPlayer as soon as it reports that it is prepared.
 */
package com.bravotor.windchimeswidget.utils;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
    }

}
