package com.bravotor.windchimeswidget.utils;

import android.net.Uri;
import android.util.Log;

import android.media.MediaScannerConnection;

/**
 * Told when the media scanner has indexed a file saved to the gallery (before Android Q); the
 * listener, when given, then hears success.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final ResultCallback listener;

    public MediaScanCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScanCallback", "扫描完成：" + path);
        // The listener is optional, and this callback only ever reports success.
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
