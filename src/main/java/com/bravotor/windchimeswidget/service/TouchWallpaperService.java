/*
 * Live wallpaper service whose engine is a WallpaperEngine built with this service, plus a static
 * helper that draws a white square mask with a transparent circular hole.
 */
package com.bravotor.windchimeswidget.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.service.wallpaper.WallpaperService;

import support.WallpaperEngine;

public class TouchWallpaperService extends WallpaperService{

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

    public static Bitmap createCircleMask(int radius) {
        // The bitmap is 2 × radius on each side; for radius 10 it is 20 × 20 with the circle
        // centered at (10, 10), touching every edge. Radius 0 makes an empty size, which
        // Bitmap.createBitmap rejects with an exception.
        int size = radius * 2;
        Bitmap mask = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, size, size, paint);

        paint = new Paint();
        paint.setAntiAlias(true);
        // CLEAR mode sets the covered pixels to fully transparent, cutting the circle out of the
        // white square drawn before it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(null);
        return mask;
    }

}
