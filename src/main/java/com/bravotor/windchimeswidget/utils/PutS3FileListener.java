/*
 * Handles the S3 file upload response. On success it builds the file's address from
 * MyBaseConfig.getS3BaseUrl() and the object path, hides the callback's progress bar and writes
 * that address into its result text. Failures are logged, and shown as a toast only when there is
 * a callback.
 */
package com.bravotor.windchimeswidget.utils;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.data.net.api.PutS3FileApi;


class PutS3FileListener implements OnHttpListener<PutS3FileApi.PutS3FileDTO> {
    final String path;
    final UploadCallback callback;

    public PutS3FileListener(String path, UploadCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        logging.AppLogger.logFailure(throwable,
                new StringBuilder("putS3File 接口请求失败："), "b");
        if (callback != null) {
            ToastUtil.show(throwable.getMessage());
        }
    }

    @Override
    public void onHttpSuccess(@NonNull PutS3FileApi.PutS3FileDTO putS3FileDTO) {
        Log.d("b", "putS3File 接口请求成功：" + MyBaseConfig.getS3BaseUrl() + "/" + path);
        if (callback != null) {
            // With base B and path img/a.png, the text becomes B/img/a.png; a path that starts
            // with / gives a double slash.
            String fileUrl = MyBaseConfig.getS3BaseUrl() + "/" + path;
            // The callback holds the item's progress bar and result text.
            UploadCallback holder = callback;
            ((ProgressBar) holder.progressBar).setVisibility(View.GONE);
            ((TextView) holder.resultText).setText(fileUrl);
        }
    }
}
