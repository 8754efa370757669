/*
 * Describes one widget: id, name, position and size in dp, preview size and image, width and
 * height scale factors, parameter defaults keyed by string, and an ordered list of layers. It is a
 * serializable Lombok bean with an empty constructor and a partial one.
 */
package com.bravotor.windchimeswidget.config;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors plus equals, hashCode and toString over every field, including the
 * nested map and list.
 */
@Data
@NoArgsConstructor
public class WidgetConfigVO  implements Serializable {

    /** 控件id */
    private long configId;

    /** 控件名称 */
    private String widgetName;

    /**  X坐标(dp值) */
    private double x;

    /**  Y坐标(dp值)  */
    private double y;

    /**  控件宽度(dp值)  */
    private double width;

    /**  控件高度(dp值)  */
    private double height;

    /**  预览尺寸宽度  */
    private double previewWidth;

    /**  预览尺寸高度  */
    private double previewHeight;

    /** 控件预览图 */
    private String previewUrl;

    /** 控件缩放比例width */
    private double scaleWidth;

    /** 控件缩放比例height */
    private double scaleHeight;

    /** 组件参数默认值 */
    private Map<String, WidgetParamsVO> properties;

    /** 组件图层内容 */
    private List<WidgetLayerVO> layers;

    /**
     * Sets only name, position, properties and layers; id, sizes, preview fields and scales keep
     * zero or null until set separately.
     */
    public WidgetConfigVO(String widgetName, double x, double y, Map<String, WidgetParamsVO> properties,
            List<WidgetLayerVO> layers) {
        this.widgetName = widgetName;
        this.x = x;
        this.y = y;
        this.properties = properties;
        this.layers = layers;
    }
}
