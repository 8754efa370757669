package app.wallpaper.listener;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;

/**
 * Hands the TextureView's surface to the holder's media player when it becomes available.
 */
public final class SurfaceListener
        implements TextureView.SurfaceTextureListener {
    public final ScrollWallpaperHolder holder;

    public SurfaceListener(ScrollWallpaperHolder holder){
        this.holder = holder;
    }

    /**
     * Returning false keeps the SurfaceTexture alive after the view detaches; the listener itself
     * never releases it.
     */
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface wraps each available texture; the player must already exist on the holder.
        holder.mediaPlayer.setSurface(new Surface(surfaceTexture));
    }

    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }
}
