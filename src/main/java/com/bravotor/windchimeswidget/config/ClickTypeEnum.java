/*
 * Lists the kinds of action a click region can trigger, with none as the fallback.
 */
package com.bravotor.windchimeswidget.config;

/**
 * 点击事件类型
 */
public enum ClickTypeEnum {
    none,
    /** 跳转编辑组件 */
    jumpEditWidget,
    /** 执行脚本 */
    clickScript,
    /** 跳转网络链接 */
    jumpSchemeUri,
    /** 跳转应用 */
    jumpActivity;

    /**
     * Case-sensitive parse: any name matching no constant, including null, returns none instead of
     * throwing.
     */
    public static ClickTypeEnum valueNameOf(String name) {
        try {
            return ClickTypeEnum.valueOf(name);
        } catch (Exception e) {
            return none;
        }
    }

}
