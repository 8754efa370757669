/*
 * Once the media player is prepared, hides the cover container and cover image and clears the
 * title text. It then starts the video looping with both channels at zero volume, so the moving
 * wallpaper replaces the static cover silently.
 */
package app.wallpaper.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;

public final class LoopPlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final ScrollWallpaperHolder holder;

    public LoopPlayerPreparedListener(ScrollWallpaperHolder holder) {
        this.holder = holder;
    }

    public final void onPrepared(MediaPlayer mp) {
        ScrollWallpaperHolder keySet = this.holder;
        keySet.coverContainer.setVisibility(View.GONE);
        keySet.titleText.setText("");
        keySet.coverImage.setVisibility(View.GONE);
        mp.setLooping(true);
        mp.setVolume(0.0f, 0.0f);
        mp.start();
    }

}
