package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Deletes the logged-in user's account; it has no parameters of its own (the token header names
 * the user).
 */
public class PostDestroyAccountApi implements IRequestApi {

    /**
     * No fields, so nothing but the request headers goes with it.
     */
    @NonNull
    @Override
    public String getApi() {
        return "/app/user/destroy";
    }

    /**
     * Only status code and message come back.
     */
    @Getter
    @Setter
    public static class PostDestroyAccountBean {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
    }
}
