/*
 * Describes the request for the current build's store-review state, sent with the channel and
 * version, and the Gson shape of its reply. The library sends the two fields as request
 * parameters. Callers read reviewStatus from data, and both are null when the server omits the
 * key.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Request for this version's store-review state; reviewStatus 1 means the version is under review.
 */
public class GetVersionApi implements IRequestApi {

    /**
     * Both fields are final and set once by the constructor, and neither is checked for null.
     */
    private final String channelId;
    private final String versionName;

    public GetVersionApi(String channelId, String versionName) {
        this.channelId = channelId;
        this.versionName = versionName;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/open/version";
    }

    @Getter
    @Setter
    public static class GetVersionBean {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("data")
        private DataDTO data;

        @Getter
        @Setter
        public static class DataDTO {
            /**
             * 1 = in store review (ads off, one-off memberships only)
             */
            @SerializedName("reviewStatus")
            private Integer reviewStatus;
        }
    }
}
