/*
 * Room entity for the wallpaper_config table. Each row holds a wallpaper's URL and preview URL, a
 * URL hash, the local save path, a type code, pixel width and height, a creation time and the
 * config id it belongs to.
 */
package com.bravotor.windchimeswidget.data.db.xdo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "wallpaper_config")
public class WallpaperConfigDO {
    @PrimaryKey(autoGenerate = true)
    private long id = 0;
    @ColumnInfo(name = "config_id")
    private long configId;
    /**
     * Stored as a raw long; the unit is not set by this class.
     */
    @ColumnInfo(name = "create_time")
    private long createTime;
    @ColumnInfo(name = "height")
    private int height;
    @ColumnInfo(name = "previewUrl")
    private String previewUrl;
    @ColumnInfo(name = "savePath")
    private String savePath;
    /**
     * Boxed, so the column is nullable and getType may return null. Unlike width and height, which
     * default to 0, callers must null-check it before unboxing.
     */
    @ColumnInfo(name = "type")
    private Integer type;
    @ColumnInfo(name = "url")
    private String url;
    /**
     * Stored as given; this class does not compute or check it against url.
     */
    @ColumnInfo(name = "urlMd5")
    private String urlMd5;
    @ColumnInfo(name = "width")
    private int width;

    public long getConfigId() {
        return configId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlMd5() {
        return urlMd5;
    }

    public int getWidth() {
        return width;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlMd5(String urlMd5) {
        this.urlMd5 = urlMd5;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
