/*
 * Holds the serializable settings of one widget layer: its size, visibility, margin and padding
 * arrays, content parameter, init and click scripts, app launch target and style map. Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString, and @NoArgsConstructor adds
 * an empty constructor beside the explicit one.
 */
package com.bravotor.windchimeswidget.config;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

/**
 * 控件图层信息
 */
@Data
@NoArgsConstructor
public class WidgetLayerVO implements Serializable {
    /**
     * 图层名称
     */
    private String layerName;

    /**
     * 图层类型
     */
    private LayerTypeEnum layerType;

    /**
     * 图层宽度
     */
    private double width;

    /**
     * 图层高度
     */
    private double height;

    /**
     * 是否隐藏
     * -----------
     * 默认值: false
     */
    private boolean hidden;

    /**
     * 边距
     */
    private double[] margin;

    /**
     * 内边距
     */
    private double[] padding;

    // ==========================内容元素 Start================================

    /**
     * 内容参数
     */
    private String contentParam;

    // ==========================内容元素 End==================================


    // ==========================Script配置 Start==================================
    /**
     * 控件点击事件脚本
     */
    private String clickScript;

    /**
     * 控件初始化脚本
     */
    private String initScript;
    // =========================Script配置 End=====================================

    // =========================Intent配置 Start====================================
    private Boolean enableLaunchApp; //是否开放跳转包名
    /**
     * enableLaunchApp is a Boolean wrapper, so it can be null as well as true or false, for
     * example after the no-arg constructor.
     */
    private String launchApp; //跳转包名
    // =========================Intent配置 End======================================

    // =========================样式配置 Start=======================================
    /**
     * 样式MAP
     */
    private Map<String, String> styleMap;

    /**
     * Takes initScript before clickScript, so two swapped script strings still compile. It leaves
     * hidden false and styleMap null.
     */
    public WidgetLayerVO(String layerName, LayerTypeEnum layerType, double width, double height, double[] margin, double[] padding, String contentParam, String initScript, String clickScript, Boolean enableLaunchApp, String launchApp) {
        this.layerName = layerName;
        this.layerType = layerType;
        this.width = width;
        this.height = height;
        // The array references are stored as passed, so the layer and the caller share the same
        // margin and padding arrays.
        this.margin = margin;
        this.padding = padding;
        this.contentParam = contentParam;
        this.initScript = initScript;
        this.clickScript = clickScript;
        this.enableLaunchApp = enableLaunchApp;
        this.launchApp = launchApp;
    }
}
