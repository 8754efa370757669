/*
 * Lists reportable user actions, each tied at construction to the ReportEventTypeEnum category
 * that getEventType returns. Only ST_AdSw is filed under adIncome; every other constant is filed
 * under commom.
 */
package com.bravotor.lib_base.config;

/**
 * 上报用户操作行为
 */
public enum ReportOperateTypeEnum {
    // 页面进入
    PageEnter(ReportEventTypeEnum.commom),
    // 页面关闭
    PageClose(ReportEventTypeEnum.commom),
    //  按钮点击
    BtnClick(ReportEventTypeEnum.commom),
    // 应用启动
    AppStart(ReportEventTypeEnum.commom),
    // 应用初始化
    AppInit(ReportEventTypeEnum.commom),
    // 应用保活
    AppKeep(ReportEventTypeEnum.commom),
    // 应用关闭
    AppClose(ReportEventTypeEnum.commom),
    // 广告开关触发事件
    ST_AdSw(ReportEventTypeEnum.adIncome),

    /**
     * Payment-page actions, all in the commom category.
     */
    PayPage_Enter(ReportEventTypeEnum.commom),
    PayPage_ConsiderTime(ReportEventTypeEnum.commom),
    PayPage_ClickPay(ReportEventTypeEnum.commom),
    PayPage_PaySuccess(ReportEventTypeEnum.commom),
    PayPage_PayFail(ReportEventTypeEnum.commom),
    PayPage_Close(ReportEventTypeEnum.commom),

    /**
     * Info-page actions; the lone semicolon below closes the constant list so that the field and
     * constructor can follow.
     */
    InfoPage_Enter(ReportEventTypeEnum.commom),
    InfoPage_Apply(ReportEventTypeEnum.commom),
    InfoPage_Cancel(ReportEventTypeEnum.commom),
    ;

    private ReportEventTypeEnum eventType;

    ReportOperateTypeEnum(ReportEventTypeEnum eventType) {
        this.eventType = eventType;
    }

    public ReportEventTypeEnum getEventType() {
        return eventType;
    }

}
