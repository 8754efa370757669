/*
 * Glide target that passes a loaded bitmap to a BitmapLoadCallback and otherwise only logs under
 * the BaseActivity tag. A failed or cleared load never reaches the callback.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapLoadTarget extends CustomTarget<Bitmap> {
	public final BitmapLoadCallback callback;

	public BitmapLoadTarget(BitmapLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
		Log.d("BaseActivity", "Bitmap loaded successfully!");
		// A null callback is allowed, and the bitmap is then only logged.
		if (callback != null) {
			callback.onBitmapReady(resource);
		}
	}

	@Override
	public void onLoadCleared(@Nullable Drawable placeholder) {
		Log.d("BaseActivity", "Bitmap load cleared.");
	}

	@Override
	public void onLoadFailed(@Nullable Drawable errorDrawable) {
		Log.e("BaseActivity", "Bitmap load failed!");
	}
}
