/*
 * Sends one feedback entry to the feedback endpoint as request fields and maps the reply to code
 * and msg only.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Sends a feedback message (type, text, comma-joined image URLs, app version, contact phone).
 */
public class PostSubmitFeedbackApi implements IRequestApi {

    private final Integer type;
    private final String content;
    private final String imageUrl;
    private final String versionName;
    private final String phone;

    /**
     * type is boxed into an Integer, so it is always sent. The caller joins imageUrl beforehand,
     * and the constructor does no joining or checks.
     */
    public PostSubmitFeedbackApi(int type, String content, String imageUrl, String versionName, String phone) {
        this.type = type;
        this.content = content;
        this.imageUrl = imageUrl;
        this.versionName = versionName;
        this.phone = phone;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/feedback";
    }

    @Getter
    @Setter
    public static class PostSubmitFeedbackBean {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
    }
}
