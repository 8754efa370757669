/*
 * Handles the upload-policy response for one file. On success it passes the request tag, the file,
 * the returned URL and the callback to ImageUploadUtil.putImageFile. Errors on either path are
 * logged, and they are shown as a toast only when a callback was supplied.
 */
package com.bravotor.windchimeswidget.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetS3Policy2Api;

import java.io.File;

class ImageUploadPolicyListener implements OnHttpListener<GetS3Policy2Api.GetS3PolicyDTO> {
    final File file;
    final String requestTag;
    final UploadCallback callback;

    public ImageUploadPolicyListener(String requestTag, File file, UploadCallback callback) {
        this.requestTag = requestTag;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        logging.AppLogger.logFailure(throwable,
                new StringBuilder("postS3Policy 接口请求失败："), "b");
        if (callback != null) {
            ToastUtil.show(throwable.getMessage());
        }
    }

    @Override
    public void onHttpSuccess(@NonNull GetS3Policy2Api.GetS3PolicyDTO getS3PolicyDTO) {
        Log.d("b", "postS3Policy2 接口请求成功：" + new Gson().toJson(getS3PolicyDTO));
        try {
            // A response without data makes getData().getUrl() throw NullPointerException. That
            // lands in the catch below, the same as any error from putImageFile.
            ImageUploadUtil.putImageFile(requestTag, file, getS3PolicyDTO.getData().getUrl(), callback);
        } catch (Exception e) {
            Log.d("b", "postS3Policy Exception：" + e.getMessage());
            e.printStackTrace();
            if (callback != null) {
                ToastUtil.show(e.getMessage());
            }
        }
    }
}
