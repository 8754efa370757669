/*
 * Describes the user-info request. It declares no fields, so it adds no parameters of its own, and
 * getApi supplies the path. Gson maps the reply into GetUserInfoBean and its DataDTO. The three
 * Boolean getters there replace the Lombok ones, so absent flags read as false instead of null.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

public class GetUserInfoApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/user/info";
    }

    @Getter
    @Setter
    public static class GetUserInfoBean {

        /**
         * msg
         */
        @SerializedName("msg")
        private String msg;
        /**
         * code
         */
        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private DataDTO data;

        @Getter
        @Setter
        public static class DataDTO {
            /**
             * 手机号
             */
            @SerializedName("phoneNumber")
            private String phoneNumber;
            /**
             * 昵称
             */
            @SerializedName("nickname")
            private String nickname;
            /**
             * 头像
             */
            @SerializedName("avatar")
            private String avatar;
            /**
             * 会员到期时间
             */
            @SerializedName("vipExpiration")
            private String vipExpiration;
            /**
             * 是否是推广用户
             */
            @SerializedName("isPromotion")
            private Boolean isPromotion;
            /**
             * 会员套餐id
             */
            @SerializedName("vipPackageId")
            private String vipPackageId;
            /**
             * 是否是终身会员
             */
            @SerializedName("vipLifelong")
            private Boolean vipLifelong;
            /**
             * 是否是vip
             */
            @SerializedName("isVip")
            private Boolean isVip;

            /**
             * Because this getter is written out, Lombok does not generate one. A missing or null
             * isPromotion reads as Boolean.FALSE, which lets callers unbox it without a null
             * check. The setter is still Lombok's and can store null.
             */
            public Boolean getIsPromotion() {
                return isPromotion == null ? Boolean.FALSE : isPromotion;
            }

            public Boolean getVipLifelong() {
                return vipLifelong == null ? Boolean.FALSE : vipLifelong;
            }

            /**
             * isVip is taken from the server as sent. Nothing here derives it from vipExpiration
             * or vipLifelong, and a null reads as false.
             */
            public Boolean getIsVip() {
                return isVip == null ? Boolean.FALSE : isVip;
            }
        }
    }
}
