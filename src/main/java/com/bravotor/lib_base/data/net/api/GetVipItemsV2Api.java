/*
 * Names the membership-list endpoint and the Gson classes its reply is parsed into: a list of
 * plans, each with a nested list of pay channels. The request has no fields, so the call sends
 * only the path. Every number and flag field is boxed, so any key the server omits stays null and
 * must be checked before unboxing. Only signPay has a getter that supplies a default.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Membership plans, each with its own pay channels. It has no parameters of its own.
 */
public class GetVipItemsV2Api implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/membership/membership-list-v2";
    }

    @Getter
    @Setter
    public static class GetVipItemsBean {
        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        /**
         * When the key is missing from the reply, data is null rather than an empty list.
         */
        @SerializedName("data")
        private List<DataDTO> data;

        @Getter
        @Setter
        public static class DataDTO {
            @SerializedName("id")
            private Long id;
            /**
             * 会员名称
             */
            @SerializedName("membershipName")
            private String membershipName;
            /**
             * 实付价格
             */
            @SerializedName("price")
            private Double price;
            /**
             * 原价
             */
            @SerializedName("originPrice")
            private Double originPrice;
            /**
             * 展示价格
             */
            @SerializedName("showPrice")
            private Double showPrice;
            /**
             * 是否终身
             */
            @SerializedName("lifelong")
            private Boolean lifelong;
            /**
             * 是否默认选中
             */
            @SerializedName("defaultEnabled")
            private Boolean defaultEnabled;
            @SerializedName("publicityText")
            private String publicityText;
            /**
             * 角标
             */
            @SerializedName("cornerMark")
            private String cornerMark;
            /**
             * 0 = one-off purchase, anything else = auto-renewing
             */
            @SerializedName("memberPayType")
            private Integer memberPayType;
            @SerializedName("durationDays")
            private Integer durationDays;
            /**
             * The user's agreement choice; null until the user taps it.
             */
            @SerializedName("checkAgreement")
            private Boolean checkAgreement;
            /**
             * Each plan carries its own channel list, and a missing key leaves it null rather than
             * empty.
             */
            @SerializedName("payChannelList")
            private List<PayChannelListDTO> payChannelList;

            @Getter
            @Setter
            public static class PayChannelListDTO {
                /**
                 * The channel id is an Integer, while the order requests take payChannelId as an
                 * int, so passing a null id there throws on unboxing.
                 */
                @SerializedName("id")
                private Integer id;
                /**
                 * 1 = WeChat, 2 = Alipay
                 */
                @SerializedName("payType")
                private Integer payType;
                @SerializedName("appid")
                private String appid;
                @SerializedName("signPay")
                private Boolean signPay;
                @SerializedName("enabled")
                private Boolean enabled;
                /**
                 * enabled and selected are plain boxed flags with no defaulting getter, so unlike
                 * signPay a missing value reads as null.
                 */
                @SerializedName("selected")
                private Boolean selected;

                /**
                 * A missing signPay counts as a plain (non-signing) payment.
                 */
                public Boolean getSignPay() {
                    // Lombok skips generating getSignPay because this method exists, so every read
                    // through the getter sees FALSE in place of null. The setter is still
                    // generated.
                    return signPay == null ? Boolean.FALSE : signPay;
                }
            }
        }
    }
}
