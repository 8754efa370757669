/*
 * Receives the bitmap that a BitmapLoadTarget hands over when a Glide load succeeds.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {
	void onBitmapReady(Bitmap bitmap);
}
