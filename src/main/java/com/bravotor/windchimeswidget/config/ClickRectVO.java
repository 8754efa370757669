/*
 * Describes a clickable rectangle by its four edge coordinates, plus what a click there does (an
 * action type with its script or link) and whether data is saved; it is serializable for storage
 * or transfer.
 */
package com.bravotor.windchimeswidget.config;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 点击区域方案
 */
@Data
@AllArgsConstructor
public class ClickRectVO  implements Serializable {

    /** 点击区域左坐标 */
    private int left;

    /** 点击区域上坐标 */
    private int top;

    /** 点击区域右坐标 */
    private int right;

    /** 点击区域下坐标 */
    private int bottom;

    /** 点击事件类型 */
    private ClickTypeEnum clickType;

    /** 点击事件 脚本/链接 */
    private String clickScript;

    /** 是否需要保存数据 */
    private boolean clickSave;

    /**
     * Six-argument form for regions that save nothing: clickSave is set to false, whereas the
     * Lombok all-args constructor takes it as a seventh argument.
     */
    public ClickRectVO(int left, int top, int right, int bottom, ClickTypeEnum clickType, String clickScript) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.clickType = clickType;
        this.clickScript = clickScript;
        this.clickSave = false;
    }
}
