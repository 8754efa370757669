package com.bravotor.lib_base.data.net.api;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Only the Alipay order response is used (the non-signing PostPayAliV2Api path reads its result as
 * this bean); the old request itself has no caller.
 */
public class PostPayAliApi {

    /**
     * Gives the response shape to the Alipay order request.
     */
    @Getter
    @Setter
    public static class PostPayVipBean {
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
             * Null when the response has no data.
             */
            @SerializedName("tradeNo")
            private String tradeNo;
            /**
             * The order string handed to the Alipay SDK.
             */
            @SerializedName("body")
            private String body;
        }
    }
}
