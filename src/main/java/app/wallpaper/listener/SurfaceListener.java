/*
 * Connects a TextureView to the holder's media player. When the texture becomes available, it
 * wraps it in a Surface and gives that to the player; when the texture is destroyed, it releases
 * that Surface. The field keeps the Surface between those two callbacks, and size changes or frame
 * updates need no work.
 */
package app.wallpaper.listener;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;

public final class SurfaceListener
        implements TextureView.SurfaceTextureListener {
    public final ScrollWallpaperHolder holder;
    private Surface surface;

    public SurfaceListener(ScrollWallpaperHolder holder){
        this.holder = holder;
    }

    /**
     * Releases the Surface created for this texture and returns true so the view releases the
     * SurfaceTexture.
     */
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The null check turns a destroy with no earlier available callback, or a second destroy,
        // into a no-op.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        holder.mediaPlayer.setSurface(surface);
    }

    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }
}
