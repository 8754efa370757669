/*
 * Forwards the system wallpaper-changed broadcast to the shared WallpaperChangeNotifier instance
 * and ignores intents with any other action.
 */
package com.bravotor.windchimeswidget.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import callback.WallpaperChangeNotifier;

/**
 * Receives android.intent.action.WALLPAPER_CHANGED and tells the registered listeners.
 */
public class WallpaperChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on the constant, so a null action compares false rather than throwing.
        if (Intent.ACTION_WALLPAPER_CHANGED.equals(intent.getAction())) {
            Log.d("WallpaperChangeReceiver", "壁纸变化");
            WallpaperChangeNotifier.INSTANCE.notifyChanged();
        }
    }
}
