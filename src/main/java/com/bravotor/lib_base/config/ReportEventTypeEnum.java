package com.bravotor.lib_base.config;

/**
 * 上报类型
 * 正常操作
 * 广告变现
 */
public enum ReportEventTypeEnum {
    /**
     * Each ReportOperateTypeEnum constant picks one of these two values.
     */
    commom, adIncome
}
