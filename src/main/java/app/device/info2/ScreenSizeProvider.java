/*
 * Reads the default display's real size in pixels into the static fields q0.a and q0.b, then
 * returns them as "width*height", for example "1080*2400".
 */
package app.device.info2;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pgla;
import ms.bz.bd.c.Pgl.q0;

/**
 * Provides screen size as "width*height" string.
 */
public final class ScreenSizeProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        Context context = pgla.b.a;
        // On any failure, such as a null context, the values last stored in q0 are returned
        // unchanged.
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            q0.a = size.x;
            q0.b = size.y;
        } catch (Throwable e) {
            // ignore
        }
        return q0.a + "*" + q0.b;
    }
}
