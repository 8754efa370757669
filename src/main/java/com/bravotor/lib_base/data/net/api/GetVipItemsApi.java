/*
 * Fetches the membership catalog. The request has no fields and getApi supplies the path. Gson
 * maps the reply into GetVipItemsBean, whose DataDTO holds two lists: the membership plans
 * (MemberListDTO) and the payment channels (PayChannelListDTO). The two lists are independent, and
 * nothing here links a plan to a channel. Lombok writes the getters and setters, except for the
 * Boolean flags, whose written-out getters turn a missing value into false.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no fields, so no parameters come from this object; the path alone identifies the
 * request.
 */
public class GetVipItemsApi implements IRequestApi {

    @NonNull 
    @Override
    public String getApi() {
        // A fixed relative path with no version or key, unlike the dictionary requests.
        return "/app/membership/membership-list";
    }

    /**
     * Outer reply envelope. msg and code are boxed and stay null when the JSON omits them, so
     * compare code with equals or check it for null before unboxing.
     */
    @Getter
    @Setter
    public static class GetVipItemsBean {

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

        /**
         * memberList
         * payChannelList
         */
        @SerializedName("data") 
        private DataDTO data;

        /**
         * Gson leaves either list null, not empty, when its key is absent from the JSON, so
         * callers must check both before iterating. Element order follows the order of the
         * response array.
         */
        @Getter
        @Setter
        public static class DataDTO {
            /**
             * 会员套餐列表
             */
            @SerializedName("memberList") 
            private List<MemberListDTO> memberList;
            /**
             * 支付渠道列表
             */
            @SerializedName("payChannelList") 
            private List<PayChannelListDTO> payChannelList;

            /**
             * One payment channel. The name fields are typed Object, so Gson stores whatever JSON
             * type arrives (a string as String, a number as Double) and a reader has to cast
             * accordingly; the ids stay Integer.
             */
            @Getter
            @Setter
            public static class PayChannelListDTO {
                /**
                 * id
                 */
                @SerializedName("id") 
                private Integer id;
                /**
                 * 应用渠道码名称
                 */
                @SerializedName("appChannelName") 
                private Object appChannelName;
                /**
                 * 支付渠道码名称
                 */
                @SerializedName("payChannelName") 
                private Object payChannelName;
                /**
                 * 目的
                 */
                @SerializedName("payType") 
                private Integer payType;
                /**
                 * 产品名称
                 */
                @SerializedName("productName") 
                private Object productName;
                /**
                 * 羊毛党名称
                 */
                @SerializedName("vestName") 
                private Object vestName;
                /**
                 * 是否有效
                 */
                @SerializedName("enabled") 
                private Boolean enabled;
                /**
                 * 是否选中
                 */
                @SerializedName("selected") 
                private Boolean selected;
                /**
                 * appid
                 */
                @SerializedName("appid") 
                private String appid;
                /**
                 * 应用渠道码ID
                 */
                @SerializedName("appChannelId") 
                private Integer appChannelId;
                /**
                 * 支付渠道码ID
                 */
                @SerializedName("payChannelId") 
                private Integer payChannelId;
                /**
                 * 产品ID
                 */
                @SerializedName("productId") 
                private Integer productId;
                /**
                 * 羊毛党ID
                 */
                @SerializedName("vestId") 
                private Integer vestId;
                /**
                 * 创建时间
                 */
                @SerializedName("createTime") 
                private Object createTime;
                /**
                 * 创建者
                 */
                @SerializedName("createBy") 
                private Object createBy;
                /**
                 * 更新时间
                 */
                @SerializedName("updateTime") 
                private Object updateTime;
                /**
                 * 更新者
                 */
                @SerializedName("updateBy") 
                private Object updateBy;
                /**
                 * 备注
                 */
                @SerializedName("remark") 
                private Object remark;

                /**
                 * Replaces the Lombok getter for the wrapper field enabled. A channel whose JSON
                 * has no enabled key, or has null, reads as false, so it counts as disabled
                 * instead of raising a NullPointerException on unboxing.
                 */
                public Boolean getEnabled() {
                    return this.enabled == null ? Boolean.FALSE : this.enabled;
                }

                /**
                 * The same null-to-false rule applies to selected. For example, if no channel in
                 * the list sends selected, every entry reads false and nothing reads as selected.
                 */
                public Boolean getSelected() {
                    return this.selected == null ? Boolean.FALSE : this.selected;
                }
            }

            /**
             * One membership plan. price and originPrice are boxed Double and either may be null
             * on its own, so a figure such as originPrice 30.0 minus price 20.0 giving 10.0 can
             * only be computed after checking both. id is a Long, while membershipId and vestId
             * are Integer.
             */
            @Getter
            @Setter
            public static class MemberListDTO {
                /**
                 * 主键id
                 */
                @SerializedName("id") 
                private Long id;
                /**
                 * 类型, 选项使用字典表
                 */
                @SerializedName("type") 
                private Integer type;
                /**
                 * 会员ID
                 */
                @SerializedName("membershipId") 
                private Integer membershipId;
                /**
                 * 会员名称
                 */
                @SerializedName("membershipName") 
                private String membershipName;
                /**
                 * 商品现价(VIP价格)
                 */
                @SerializedName("price") 
                private Double price;
                /**
                 * 是否永久
                 */
                @SerializedName("lifelong") 
                private Boolean lifelong;
                /**
                 * 羊毛党ID
                 */
                @SerializedName("vestId") 
                private Integer vestId;
                /**
                 * 默认选中
                 */
                @SerializedName("defaultEnabled") 
                private Boolean defaultEnabled;
                /**
                 * 宣传文案
                 */
                @SerializedName("publicityText") 
                private String publicityText;
                /**
                 * 商品角标
                 */
                @SerializedName("cornerMark") 
                private String cornerMark;
                /**
                 * 商品原价(非VIP价格)
                 */
                @SerializedName("originPrice") 
                private Double originPrice;
                /**
                 * 创建时间
                 */
                @SerializedName("createTime") 
                private String createTime;
                /**
                 * 创建者
                 */
                @SerializedName("createBy") 
                private Object createBy;
                /**
                 * 更新时间
                 */
                @SerializedName("updateTime") 
                private String updateTime;
                /**
                 * 更新者
                 */
                @SerializedName("updateBy") 
                private Object updateBy;
                /**
                 * 备注
                 */
                @SerializedName("remark") 
                private Object remark;

                /**
                 * A plan whose defaultEnabled is missing or null reads as false, so if no plan
                 * sends true, none is marked as default. Nothing here limits how many plans may be
                 * true.
                 */
                public Boolean getDefaultEnabled() {
                    return this.defaultEnabled == null ? Boolean.FALSE : this.defaultEnabled;
                }
            }
        }
    }
}
