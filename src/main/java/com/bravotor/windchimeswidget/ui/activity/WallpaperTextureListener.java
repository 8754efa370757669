/*
 * Starts the activity's MediaPlayer on the TextureView as soon as the view's surface exists,
 * playing muted and in a loop. Size changes, frame updates and destruction of the surface trigger
 * no other work.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public final class WallpaperTextureListener implements TextureView.SurfaceTextureListener {
    public final TextureView textureView;
    public final WallpaperDetailActivity activity;

    public WallpaperTextureListener(WallpaperDetailActivity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        // The player must already be prepared, because start() follows directly; this listener
        // never prepares it.
        activity.mediaPlayer.setSurface(new Surface(surfaceTexture));
        activity.mediaPlayer.setLooping(true);  // 设置循环播放
        activity.mediaPlayer.setVolume(0f, 0f);  // 视频声音设置为无
        activity.mediaPlayer.start();
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself when it is
        // destroyed.
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
