/*
 * Sends device identifiers (device id, OAID, Android id, IMEI, MAC and user agent) together with
 * the app version as request fields to the guest-login endpoint. It maps the reply to code, msg
 * and token.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Guest (silent) login by device; the token comes back at the top level of the response.
 */
public class PostSilenceLoginApi implements IRequestApi {

    private final String deviceId;
    private final String versionName;
    private final String oaid;
    private final String androidId;
    private final String imei;
    private final String mac;
    private final String ua;

    /**
     * All seven arguments are Strings stored as given. Because they share one type, swapping two
     * of them still compiles and sends each value under the wrong field name.
     */
    public PostSilenceLoginApi(String deviceId, String versionName, String oaid, String androidId,
                               String imei, String mac, String ua) {
        this.deviceId = deviceId;
        this.versionName = versionName;
        this.oaid = oaid;
        this.androidId = androidId;
        this.imei = imei;
        this.mac = mac;
        this.ua = ua;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/open/login/silence";
    }

    @Getter
    @Setter
    public static class PostSilenceLoginBean {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("token")
        private String token;
    }
}
