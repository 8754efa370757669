package com.bravotor.windchimeswidget.config.bo;

import com.bravotor.windchimeswidget.config.LayerTypeEnum;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @apiNote 配置 BO
 */
@Data
public class WidgetConfigBO implements Serializable {

    /**
     * 配置ID
     */
    private long configId;

    /**
     * 名称
     */
    private String widgetName;

    /**
     * 宽度
     */
    private double width;

    /**
     * 高度
     */
    private double height;

    /**
     * 是否VIP
     */
    private boolean isVip;

    /**
     * X
     */
    private double x;

    /**
     * Y
     */
    private double y;

    /**
     * 区块高
     */
    private double blockHeight;

    /**
     * 区块宽
     */
    private double blockWidth;

    /**
     * 单位间距
     */
    private double intervalUnit;

    /**
     * safeX
     */
    private double safeX;

    /**
     * safeY
     */
    private double safeY;

    /**
     * 预览地址
     */
    private String previewUrl;

    /**
     * 属性
     */
    private Map<String, PropertiesBO> properties;

    /**
     * 布局
     */
    private List<LayersBO> layers;

    /**
     * 编辑布局
     */
    private List<EditLayersBO> editLayers;


    /**
     * 编辑布局
     */
    @Data
    public static class EditLayersBO {

        /**
         * 标题
         */
        private String title;

        /**
         * 类型
         */
        private String type;

        /**
         * 内容
         */
        private String[] content;

        /**
         * 是否启用上传图片功能
         */
        private boolean uploadImgEnabled;

        /**
         * 文本内容
         */
        private List<String> contentList;

        /**
         * 图层
         */
        private String[] layers;

    }

    /**
     * @apiNote 布局
     */
    @Data
    public static class LayersBO implements Serializable {

        /**
         * ID
         */
        private String id;

        /**
         * 组件命名
         */
        private String componentName;

        /**
         * 宽度
         */
        private double width;

        /**
         * 高度
         */
        private double height;

        /**
         * 边框配置
         */
        private String border;

        /**
         * 外边距配置
         */
        private double[] margin;

        /**
         * 内边距配置
         */
        private double[] padding;

        /**
         * 背景配置
         */
        private String background;

        /**
         * 文本内容
         */
        private List<String> contentList;

        /**
         * 样式
         */
        private Map<String, String> style;

        /**
         * 类型
         */
        private LayerTypeEnum type;

        /**
         * 内容
         */
        private String content;

        /**
         * 默认内容
         */
        private String defaultContent;

        /**
         * 点击脚本
         */
        private String clickScript;

        /**
         * 初始化脚本
         */
        private String initScript;

        /**
         * 排序
         */
        private int sort;

        /**
         * 是否启用上传图片功能
         */
        private boolean uploadImgEnabled;

        /**
         * 是否可编辑
         */
        private boolean edit;

        /**
         * 是否可编辑样式
         */
        private boolean editStyle;

        /**
         * 是否可编辑内容
         */
        private boolean editContent;

        /**
         * 是否可编辑不透明度
         */
        private boolean editOpacity;

        /**
         * 是否隐藏
         */
        private boolean hidden;

        /**
         * 是否启用启动应用功能
         */
        private Boolean enableLaunchApp;

        /**
         * 启动的应用
         */
        private String launchApp;

        /**
         * 应用名称
         */
        private String appName;

        /**
         * 应用图标
         */
        private String appIcon;
    }

    /**
     * @apiNote 属性
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PropertiesBO implements Serializable {

        /**
         * 名称
         */
        private String name;

        /**
         * 描述
         */
        private String description;

        /**
         * 类型
         */
        private ParamTypeEnum type;

        /**
         * 参数值
         */
        private Object data;
    }

}
