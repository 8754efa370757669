/*
 * Handles an upload-policy response. Success only logs the response as JSON; failure logs through
 * AppLogger and shows a toast when a callback was given.
 */
package com.bravotor.windchimeswidget.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetS3PolicyApi;

class S3PolicyListener implements OnHttpListener<GetS3PolicyApi.GetS3PolicyDTO> {
    final UploadCallback callback;

    public S3PolicyListener(UploadCallback callback) {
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
    public void onHttpSuccess(@NonNull GetS3PolicyApi.GetS3PolicyDTO getS3PolicyDTO) {
        // The callback is not used here; only onHttpFail checks it, to decide whether to show the
        // toast.
        Log.d("b", "postS3Policy 接口请求成功：" + new Gson().toJson(getS3PolicyDTO));
    }
}
