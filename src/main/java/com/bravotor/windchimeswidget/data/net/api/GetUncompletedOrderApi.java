/*
 * Defines a request that asks for the user's uncompleted order of a given type. It also defines
 * the response shape: a msg/code envelope around one order's type, goods, pay type and creation
 * time.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

/**
 * 未完成订单
 */
@Data
public class GetUncompletedOrderApi implements IRequestApi {
    /**
     * The type passed here is the request's only field, so every call names the order type to look
     * up.
     */
    public GetUncompletedOrderApi(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/order/uncompleted-order";
    }

    private String type;

    /**
     * The outer level holds the server's code and msg; the order details sit in the nested data
     * object.
     */
    @Data
    public static class GetUncompletedOrderDTO {

        @SerializedName("msg")
        private String msg;
        @SerializedName("code")
        private Integer code;
        @SerializedName("data")
        private DataDTO data;

        @Data
        public static class DataDTO {

            @SerializedName("type")
            private Integer type;
            @SerializedName("goodsId")
            private Long goodsId;
            @SerializedName("payType")
            private Integer payType;
            @SerializedName("createTime")
            private String createTime;
        }
    }
}
