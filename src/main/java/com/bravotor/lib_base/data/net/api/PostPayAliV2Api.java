/*
 * Carries the plan, pay channel, pay type, channel, version and device as request fields for the
 * Alipay order endpoint. Its reply bean holds the trade number and the order string. The int
 * parameters are boxed into Integer fields, so those two fields are never null once the object is
 * built.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Creates an Alipay order for a membership plan; data carries the trade number and the order
 * string (for signing plans it contains "sign_params=").
 */
public class PostPayAliV2Api implements IRequestApi {

    private final Long goodsId;
    private final Integer payChannelId;
    private final Integer payType;
    private final String channelId;
    private final String versionName;
    private final String deviceId;

    /**
     * payChannelId and payType are ints, so a caller that passes a null boxed value, such as a
     * channel id read from PayChannelListDTO, throws on unboxing before any request is made.
     * goodsId stays a Long and may be null.
     */
    public PostPayAliV2Api(Long goodsId, int payChannelId, int payType, String channelId,
                           String versionName, String deviceId) {
        this.goodsId = goodsId;
        this.payChannelId = payChannelId;
        this.payType = payType;
        this.channelId = channelId;
        this.versionName = versionName;
        this.deviceId = deviceId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/order/ali-pay-v2";
    }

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
            @SerializedName("tradeNo")
            private String tradeNo;
            @SerializedName("body")
            private String body;
        }
    }
}
