/*
 * Sends the same six order fields as the Alipay request to the WeChat order endpoint. The class
 * defines no reply bean of its own.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Creates a WeChat order for a membership plan; the response is read as
 * PostPayWeChatApi.PostPayVipBean.
 */
public class PostPayWeChatV2Api implements IRequestApi {

    private final Long goodsId;
    private final Integer payChannelId;
    private final Integer payType;
    private final String channelId;
    private final String versionName;
    private final String deviceId;

    /**
     * The parameter order matches PostPayAliV2Api's constructor. Because the ids are ints, null
     * boxed values throw on unboxing at the call site.
     */
    public PostPayWeChatV2Api(Long goodsId, int payChannelId, int payType, String channelId,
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
        return "/app/order/wechat-pay-v2";
    }
}
