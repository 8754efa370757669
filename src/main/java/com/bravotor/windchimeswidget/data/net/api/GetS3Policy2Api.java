/*
 * Describes a request to the /s3/upload/url endpoint that sends a one-hour duration and an object
 * key, and the shape of its JSON reply, whose data part carries a single url. The filename
 * constructor builds the key, while the empty constructor leaves both fields null for the
 * Lombok-generated setters.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.hutool.core.date.DateUtil;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.bravotor.lib_base.config.MyBaseConfig;

import lombok.Data;

import com.google.gson.annotations.SerializedName;

@Data
public class GetS3Policy2Api implements IRequestApi {

    /**
     * 过期时间秒
     */
    @Nullable
    @HttpRename("duration")
    private Integer duration;

    /**
     * 文件key
     */
    @Nullable
    @HttpRename("key")
    private String key;

    public GetS3Policy2Api() {
    }

    public GetS3Policy2Api(@Nullable String filename) {
        this.duration = 3600;
        // The key joins the environment, an app folder, today's date path and the filename, e.g.
        // photo.png gives <env>/WindChimesWidget/<yyyy>/<MM>/<dd>/photo.png; a null filename is
        // appended as the text null.
        this.key = MyBaseConfig.getEnvironment() + "/WindChimesWidget/" + DateUtil.format(DateUtil.date(), "yyyy/MM/dd") + "/" + filename;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/s3/upload/url";
    }


    @Data
    public static class GetS3PolicyDTO {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("data")
        private DataDTO data;

        @Data
        public static class DataDTO {
            @SerializedName("url")
            private String url;
        }

    }
}
