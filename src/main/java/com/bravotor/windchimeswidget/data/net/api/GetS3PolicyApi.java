/*
 * Describes a request to /app/common/s3/policy that asks the server for upload policy fields, and
 * the shape of the JSON reply. The two-argument constructor fills every parameter: a one-hour
 * duration, a public-read acl, the given content type and filename, and a directory built from the
 * environment, an app folder and today's date path. The empty constructor leaves all five null for
 * the setters.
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
public class GetS3PolicyApi implements IRequestApi {
    /**
     * 过期时间秒
     */
    @Nullable
    @HttpRename("duration")
    private Integer duration;
    @Nullable
    @HttpRename("contentType")
    private String contentType;
    @Nullable
    @HttpRename("acl")
    private String acl;
    @Nullable
    @HttpRename("filename")
    private String filename;
    @Nullable
    @HttpRename("dir")
    private String dir;

    public GetS3PolicyApi() {
    }

    public GetS3PolicyApi(@Nullable String contentType, @Nullable String filename) {
        this.duration = 3600;
        this.acl = "public-read";
        this.contentType = contentType;
        this.filename = filename;
        // Unlike GetS3Policy2Api's key, this path stops at the date with no trailing slash, and
        // the filename is sent as its own parameter, e.g. <env>/WindChimesWidget/<yyyy>/<MM>/<dd>.
        this.dir = MyBaseConfig.getEnvironment() + "/WindChimesWidget/" + DateUtil.format(DateUtil.date(), "yyyy/MM/dd");
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/common/s3/policy";
    }

    @Data
    public static class GetS3PolicyDTO {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("data")
        private DataDTO data;

        /**
         * Holds the values the server returns, named like the form fields of an S3 POST upload;
         * SerializedName maps hyphenated JSON names such as x-amz-signature and Content-Type onto
         * plain Java fields.
         */
        @Data
        public static class DataDTO {
            @SerializedName("bucket")
            private String bucket;
            @SerializedName("x-amz-date")
            private String xamzdate;
            @SerializedName("x-amz-signature")
            private String xamzsignature;
            @SerializedName("acl")
            private String acl;
            @SerializedName("x-amz-algorithm")
            private String xamzalgorithm;
            @SerializedName("key")
            private String key;
            @SerializedName("x-amz-credential")
            private String xamzcredential;
            @SerializedName("Content-Type")
            private String contentType;
            @SerializedName("policy")
            private String policy;
        }
    }
}
