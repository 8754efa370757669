/*
 * Handles the file upload response. On success it drops the query string from the upload URL,
 * hides the callback's progress bar and shows the remaining address in its result text. On failure
 * it logs the error and shows a toast when a callback exists.
 */
package com.bravotor.windchimeswidget.utils;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import com.hjq.http.listener.OnHttpListener;


class ImageUploadPutListener implements OnHttpListener<Object> {
    final String url;
    final UploadCallback callback;

    public ImageUploadPutListener(String url, UploadCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        logging.AppLogger.logFailure(throwable,
                new StringBuilder("putS3File2 接口请求失败："), "b");
        if (callback != null) {
            ToastUtil.show(throwable.getMessage());
        }
    }

    @Override
    public void onHttpSuccess(@NonNull Object object) {
        // Keeps everything before the first '?', so p/a.png?x=1 becomes p/a.png. A URL without '?'
        // makes indexOf return -1, and substring then throws.
        String path = url.substring(0, url.indexOf("?"));

        Log.d("b", "putS3File 接口请求成功：" + path);
        if (callback != null) {
            // The callback holds the item's progress bar and result text.
            UploadCallback holder = callback;
            ((ProgressBar) holder.progressBar).setVisibility(View.GONE);
            ((TextView) holder.resultText).setText(path);
        }
    }
}
