/*
 * Lists the content kinds a widget layer can have; unknown names map to none.
 */
package com.bravotor.windchimeswidget.config;

/**
 * 图层类型
 */
public enum LayerTypeEnum {
    none,
    /**
     * The constants String and Integer are field names; in type positions, such as valueNameOf's
     * parameter, String still means java.lang.String.
     */
    String,
    Image,
    /** 连播的多图（可空 静态图） */
    ImageAnimation,
    /** 日历控件 */
    calendar,
    /** 倒计时/正计时控件 */
    Countdown,
    /** 进度条控件 */
    progressBar,
    /** 热搜控件 */
    hotSearch,
    Integer,
    /** 待办列表控件 */
    todoList;

    /**
     * Returns none for any unmatched or null name rather than throwing.
     */
    public static LayerTypeEnum valueNameOf(String name) {
        try {
            return LayerTypeEnum.valueOf(name);
        } catch (Exception e) {
            return none;
        }
    }

}
