/*
 * Payment kinds listed as None, WechatPay and AliPay.
 */
package com.bravotor.lib_base.config;

public enum PayTypeEnum {
    None,
    WechatPay,
    AliPay
}
