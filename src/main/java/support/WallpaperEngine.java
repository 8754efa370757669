/*
 * Shows a two-layer wallpaper that reacts to touch. Each time the surface size changes, the top
 * and bottom images are loaded and scaled to that size and a circular brush of radius 150 is made.
 * Each touch event records whether a finger is down and where, then asks for a redraw. The drawing
 * itself is done by DispatchRunnable kind 24, which reads the public bitmaps, paint, transfer mode
 * and touch fields; that state is shared between the two classes. No redraw happens until
 * onSurfaceChanged has set topBitmap.
 */
package support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.constraintlayout.helper.widget.DispatchRunnable;

import com.bravotor.windchimeswidget.service.TouchWallpaperService;
import com.tencent.bugly.proguard.e1_2;

/**
 * Touch wallpaper engine: shows the top image (MMKV touch_wallpaper_top_url); while a finger is
 * down, the brush (TouchWallpaperService.createCircleMask) drawn with the DST_IN transfer mode cuts
 * a hole around it through which the bottom image (touch_wallpaper_bottom_url) shows. Each frame is
 * drawn by DispatchRunnable kind 24.
 */
public final class WallpaperEngine extends WallpaperService.Engine {
    private static final int RADIUS = 150;

    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * DST_IN keeps the destination only where the source is opaque: the destination is multiplied
     * by the source alpha.
     */
    public final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public Bitmap topBitmap;
    public Bitmap bottomBitmap;
    public Bitmap brushBitmap;
    public boolean isTouching;
    public float touchX;
    public float touchY;

    public WallpaperEngine(TouchWallpaperService service) {
        // Engine is an inner class of WallpaperService, so the super constructor needs the service
        // as its enclosing instance.
        service.super();
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Without this, the engine never receives onTouchEvent calls.
        setTouchEventsEnabled(true);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // Reloading on every size change keeps both images exactly the size of the surface.
        topBitmap = load("touch_wallpaper_top_url", width, height);
        bottomBitmap = load("touch_wallpaper_bottom_url", width, height);
        brushBitmap = TouchWallpaperService.createCircleMask(RADIUS);
        draw();
    }

    private static Bitmap load(String key, int width, int height) {
        String path = e1_2.d.getString(key, null);
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        // If no path is stored under the key, or the file cannot be decoded, a blank transparent
        // ARGB_8888 bitmap of the surface size is used instead.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            draw();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // UP, CANCEL and every other action clear the flag, so the next redraw shows no hole. The
        // coordinates are still updated.
        isTouching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        touchX = event.getX();
        touchY = event.getY();
        draw();
        super.onTouchEvent(event);
    }

    private void draw() {
        // topBitmap stays null until the first onSurfaceChanged, so earlier touch or visibility
        // events draw nothing.
        if (topBitmap != null) {
            // Runs on the calling thread right away rather than being posted.
            new DispatchRunnable(this, 24).run();
        }
    }
}
