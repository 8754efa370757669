/*
 * Uploads an image in two requests under one EasyHttp tag. startImageUpload posts a randomly built
 * object name to GetS3Policy2Api and hands the reply to ImageUploadPolicyListener. putImageFile
 * sends the file by HTTP PUT to a given URL, reporting through ImageUploadPutListener and the
 * UploadCallback.
 */
package com.bravotor.windchimeswidget.utils;

import app.ad.ToastUtil;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.lang.UUID;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.data.net.api.UpdateImageApi;
import com.bravotor.windchimeswidget.data.net.api.GetS3Policy2Api;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.common.util.MD5;
import org.xutils.http.body.FileBody;


public abstract class ImageUploadUtil {
    public final static int DEFAULT_VALUE = 0;

    /**
     * 上传图片，返回请求 Tag
     *
     * @param tag1 请求 Tag 后缀
     * @param file 文件
     */
    public static String startImageUpload(String tag1, File file, UploadCallback callback) {
        // The tag is returned even when the file is missing; in that case a toast is shown and no
        // request is sent.
        String tag = "TAG_UPLOAD_IMAGE_" + tag1;
        if (!file.exists()) {
            ToastUtil.show("文件不存在");
            return tag;
        }
        String contentType = FileUtil.getMimeType(file.getAbsolutePath());
        String suffix = FileUtil.getSuffix(file);
        // Hashing a fresh random UUID with the file name gives each call a new name, so uploading
        // photo.jpg twice yields two different <hash>.jpg objects.
        final String objectName = MD5.md5(UUID.fastUUID() + file.getName());
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .tag(tag)
                .api(new GetS3Policy2Api(objectName + "." + suffix))
                .request(new ImageUploadPolicyListener(tag, file, callback));
        return tag;
    }

    public static void putImageFile(String tag, File file, String urlString, UploadCallback callback) {
        final String contentType = FileBody.getFileContentType(file);
        EasyHttp.put(ApplicationLifecycle.getInstance())
                .tag(tag)
                .api(new UpdateImageApi(urlString))
                .body(RequestBody.create(MediaType.parse(contentType), file))
                .request(new ImageUploadPutListener(urlString, callback));

    }

}
