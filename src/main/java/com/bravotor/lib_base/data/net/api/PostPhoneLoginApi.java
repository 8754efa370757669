/*
 * Sends the device id, app version, phone number and SMS code as request fields to the phone-login
 * endpoint. The reply bean holds code, msg and the user token.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Phone number + SMS code login; the user token comes back at the top level of the response.
 */
public class PostPhoneLoginApi implements IRequestApi {

    private final String deviceId;
    private final String versionName;
    private final String phoneNumber;
    private final String smsCode;

    /**
     * The constructor checks nothing, so an empty phone number or code is sent unchanged.
     */
    public PostPhoneLoginApi(String deviceId, String versionName, String phoneNumber, String smsCode) {
        this.deviceId = deviceId;
        this.versionName = versionName;
        this.phoneNumber = phoneNumber;
        this.smsCode = smsCode;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/open/login/phone";
    }

    @Getter
    @Setter
    public static class PostPhoneLoginBean {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("token")
        private String token;
    }
}
