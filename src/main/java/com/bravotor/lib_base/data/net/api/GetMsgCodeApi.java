package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to send a login code by SMS to the given phone number.
 */
public class GetMsgCodeApi implements IRequestApi {

    /**
     * The fields of a request object are sent as its parameters, so the field name is the server's
     * parameter name.
     */
    private final String phoneNumber;

    public GetMsgCodeApi(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/open/sms/code";
    }

    /**
     * The response carries only a status code and a message.
     */
    @Getter
    @Setter
    public static class GetMsgCodeBean {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
    }
}
