/*
 * Posts a file to the /app/common/upload-img path as a multipart form part named file and reports
 * the outcome through a callback. fetchUploadImg builds the multipart body, registers the
 * application lifecycle with the HTTP manager, and sends the request through EasyHttp. A fresh
 * UploadImgApi instance supplies the path and the FORM body type. The reply is parsed into
 * UploadImgDTO: code 200 goes to onSuccess, while any other code or a transport failure goes to
 * onFailure with a prefixed message.
 */
package com.bravotor.windchimeswidget.data.net.api;

import logging.AppLogger;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.RequestBodyType;

import java.io.File;

import lombok.Data;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @des: 上传图片
 */
@Data
public class UploadImgApi implements IRequestApi, IRequestType {

    private File file;

    @NonNull
    @Override
    public String getApi() {
        return "/app/common/upload-img";
    }

    @NonNull
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.FORM;
    }

    @Data
    public static class UploadImgDTO {
        private String msg;
        private Integer code;
        private String fileName;
        private String newFileName;
        private String url;
        private String originalFilename;
    }

    public interface UploadImgCallback {
        void onSuccess(UploadImgDTO result);

        void onFailure(String error);
    }


    public static String fetchUploadImg(File file,String from, UploadImgCallback callback) {
        // Built from a fixed prefix and from; the same tag is set on the request and returned to
        // the caller.
        String tag = AppLogger.concat("TAG_POST_IMAGE",from);

        UploadImgApi uploadImgApi = new UploadImgApi();

        // The post below uses this same application lifecycle object as its owner.
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());

        RequestBody requestBodyImage = RequestBody.create(MediaType.parse("application/json"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBodyImage)
                .build();

        EasyHttp.post(ApplicationLifecycle.getInstance())
                .delay(0)
                .tag(tag)
                .api(uploadImgApi)
                .body(multipartBody)
                .request(new OnHttpListener<UploadImgDTO>() {
                    @Override
                    public void onHttpSuccess(@NonNull UploadImgDTO result) {
                        // Only a code equal to 200 counts as success; for any other code the
                        // server's msg is passed on.
                        if (result.getCode().equals(200)){
                            // A null callback is accepted, and the result is then dropped.
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }else {
                            if (callback!=null) {
                                callback.onFailure("请求错误: " + result.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        if (callback!=null) {
                            callback.onFailure("请求失败: " + throwable.getMessage());

                        }
                    }
                });

        return tag;
    }
}
