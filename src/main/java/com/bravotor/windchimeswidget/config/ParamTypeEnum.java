/*
 * Lists the value types a widget parameter can hold, from plain numbers and text to image sets,
 * animation and countdown settings, with none for unknown names.
 */
package com.bravotor.windchimeswidget.config;

public enum ParamTypeEnum {
    none,
    /**
     * Constants named Integer, Double and String are fields only; type references to those names
     * in this enum still resolve to the java.lang classes.
     */
    Integer,
    Double,
    Color,
    String,
    /** String 类型的引用 */
    reference,
    /** 图片资源 */
    Image,
    /** 连播的多图（可空，静态图用;） */
    ImageAnimation,
    /** 图片数组（随机展示其中一张） */
    ImageList,
    /** 图层动画类型 */
    LayerAnimation,
    /** 倒计时日期 */
    CountdownDate,
    /** 倒计时每天重复, (正计时自动切换) */
    CountdownRepeat,
    /** 数据返回类型 */
    ComponentReturn,
    /** 星座运程 类型标识 */
    StringHoroscope,
    /** 待办列表控件行内容 */
    todoList;

    /**
     * Case-sensitive lookup; a mismatch or null name yields none, so callers never see an
     * exception.
     */
    public static ParamTypeEnum valueNameOf(String name) {
        try {
            return ParamTypeEnum.valueOf(name);
        } catch (Exception e) {
            return none;
        }
    }
}
