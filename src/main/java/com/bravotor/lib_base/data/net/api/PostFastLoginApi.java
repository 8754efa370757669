/*
 * Holds the device id and the carrier's one-click token as request fields for the fast-login
 * endpoint. It also gives the Gson shape of the reply, where the user token sits at the top level
 * beside code and msg.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * One-click (carrier) login: exchanges the one-click token for a user token.
 */
public class PostFastLoginApi implements IRequestApi {

    private final String deviceId;
    private final String token;

    public PostFastLoginApi(String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/open/login/fast";
    }

    @Getter
    @Setter
    public static class PostFastLoginBean {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("token")
        private String token;
    }
}
