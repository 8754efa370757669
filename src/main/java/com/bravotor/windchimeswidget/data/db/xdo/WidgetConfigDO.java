/*
 * Room entity for the widget_config table, where each row records one widget's configuration. It
 * holds the host widget id, its grid size x and y, and its width and height, with preview and
 * scale dimensions. It also stores a preview image path and URL and two serialized config strings.
 * WidgetConfigDAO reads rows by widget id or by x/y size and rewrites the config strings or the
 * widget id by primary key. It implements Serializable, so an instance can be placed in a Bundle
 * or Intent extra.
 */
package com.bravotor.windchimeswidget.data.db.xdo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "widget_config")
public class WidgetConfigDO implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private long id = 0;
    @ColumnInfo(name = "config_id")
    private long configId;
    @ColumnInfo(name = "create_time")
    private long createTime;
    @ColumnInfo(name = "height")
    private double height;

    /**
     * The preview and scale pairs are stored independently of width and height; this class derives
     * none of them from the others.
     */
    @ColumnInfo(name = "previewHeight")
    private double previewHeight;
    @ColumnInfo(name = "previewImgPath")
    private String previewImgPath;
    @ColumnInfo(name = "previewUrl")
    private String previewUrl;

    @ColumnInfo(name = "previewWidth")
    private double previewWidth;
    @ColumnInfo(name = "scaleHeight")
    private double scaleHeight;
    @ColumnInfo(name = "scaleWidth")
    private double scaleWidth;

    /**
     * Written together with widgetConfigVO by updateRecordWidgetConfig, so the two columns change
     * in one statement.
     */
    @ColumnInfo(name = "widget_config_bo")
    private String widgetConfigBO;
    @ColumnInfo(name = "widget_config_vo")
    private String widgetConfigVO;
    /**
     * Boxed and nullable, so a row can be inserted before a widget id is known and filled in later
     * through updateRecordWidgetId. getRecord matches on this column.
     */
    @ColumnInfo(name = "widget_id")
    private Integer widgetId;
    @ColumnInfo(name = "widgetName")
    private String widgetName;
    @ColumnInfo(name = "width")
    private double width;

    /**
     * Stored as doubles but matched against integer literals in WidgetConfigDAO. A size of 4.0
     * matches x=4, while a fractional value such as 4.5 never matches an equality query.
     */
    @ColumnInfo(name = "x")
    private double x;
    @ColumnInfo(name = "y")
    private double y;


    public long getConfigId() {
        return configId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public double getPreviewHeight() {
        return previewHeight;
    }

    public String getPreviewImgPath() {
        return previewImgPath;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public double getPreviewWidth() {
        return previewWidth;
    }

    public double getScaleHeight() {
        return scaleHeight;
    }

    public double getScaleWidth() {
        return scaleWidth;
    }

    public String getWidgetConfigBO() {
        return widgetConfigBO;
    }

    public String getWidgetConfigVO() {
        return widgetConfigVO;
    }

    public Integer getWidgetId() {
        return widgetId;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public double getWidth() {
        return width;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPreviewHeight(double previewHeight) {
        this.previewHeight = previewHeight;
    }

    public void setPreviewImgPath(String previewImgPath) {
        this.previewImgPath = previewImgPath;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPreviewWidth(double previewWidth) {
        this.previewWidth = previewWidth;
    }

    public void setScaleHeight(double scaleHeight) {
        this.scaleHeight = scaleHeight;
    }

    public void setScaleWidth(double scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public void setWidgetConfigBO(String widgetConfigBO) {
        this.widgetConfigBO = widgetConfigBO;
    }

    public void setWidgetConfigVO(String widgetConfigVO) {
        this.widgetConfigVO = widgetConfigVO;
    }

    /**
     * Accepts null, which clears the widget id when the row is saved.
     */
    public void setWidgetId(Integer widgetId) {
        this.widgetId = widgetId;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
