package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import u3.c;

/**
 * Request for the current user's profile. It has no parameters of its own.
 */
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
        @c("msg")
        private String msg;
        /**
         * code
         */
        @c("code")
        private Integer code;

        /**
         * Profile payload; null when the response carries no data.
         */
        @c("data")
        private DataDTO data;

        @Getter
        @Setter
        public static class DataDTO {
            /**
             * 手机号
             */
            @c("phoneNumber")
            private String phoneNumber;
            /**
             * 昵称
             */
            @c("nickname")
            private String nickname;
            /**
             * 头像
             */
            @c("avatar")
            private String avatar;
            /**
             * 会员到期时间
             */
            @c("vipExpiration")
            private String vipExpiration;
            /**
             * 是否是推广用户
             */
            @c("isPromotion")
            private Boolean isPromotion;
            /**
             * 会员套餐id
             */
            @c("vipPackageId")
            private String vipPackageId;
            /**
             * 是否是终身会员
             */
            @c("vipLifelong")
            private Boolean vipLifelong;
            /**
             * 是否是vip
             */
            @c("isVip")
            private Boolean isVip;

            /**
             * These hand-written getters replace the Lombok ones. A flag missing from the response
             * reads as FALSE instead of null, so callers can unbox it without a null check.
             */
            public Boolean getIsPromotion() {
                // Missing isPromotion counts as not a promotion user.
                return isPromotion == null ? Boolean.FALSE : isPromotion;
            }

            public Boolean getVipLifelong() {
                // Missing vipLifelong counts as not lifelong.
                return vipLifelong == null ? Boolean.FALSE : vipLifelong;
            }

            public Boolean getIsVip() {
                // Missing isVip counts as not VIP. vipExpiration is returned unchanged and may
                // still be null.
                return isVip == null ? Boolean.FALSE : isVip;
            }
        }
    }
}
