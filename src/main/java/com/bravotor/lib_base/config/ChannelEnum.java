/*
 * Distribution channels identified by declaration position. MyBaseConfig.getChannelId reports the
 * ordinal, so reordering the constants changes those ids.
 */
package com.bravotor.lib_base.config;

public enum ChannelEnum {
    none,
    vivo,
    oppo,
    _empty,
    sjqq,
    _360,
    honor,
    huawei,
    kuaishou,
    toutiao,
    tencent,
    xiaomi;

    public static ChannelEnum getChannelEnum(int position) {
        // A negative or too-large position throws here and is mapped to none.
        try {
            return ChannelEnum.values()[position];
        } catch (Exception e) {
            return none;
        }
    }
}
