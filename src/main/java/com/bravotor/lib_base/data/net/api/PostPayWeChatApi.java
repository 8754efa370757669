/*
 * Keeps only the Gson reply shape for a WeChat order: code, msg, and a data block with the trade
 * number and the prepay fields. Every data field is a String, including timeStamp, and each is
 * null when the reply omits it.
 */
package com.bravotor.lib_base.data.net.api;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Only the WeChat order response is used (PostPayWeChatV2Api's result is read as this bean); the
 * old request itself has no caller.
 */
public class PostPayWeChatApi {

    @Getter
    @Setter
    public static class PostPayVipBean {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        /**
         * data is null when the key is missing, so check it before reading the prepay fields.
         */
        @SerializedName("data")
        private DataDTO data;

        @Getter
        @Setter
        public static class DataDTO {
            @SerializedName("tradeNo")
            private String tradeNo;
            @SerializedName("partnerId")
            private String partnerId;
            @SerializedName("prepayId")
            private String prepayId;
            @SerializedName("packageValue")
            private String packageValue;
            @SerializedName("nonceStr")
            private String nonceStr;
            @SerializedName("timeStamp")
            private String timeStamp;
            @SerializedName("paySign")
            private String paySign;
        }
    }
}
