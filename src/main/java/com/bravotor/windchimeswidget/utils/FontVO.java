/*
 * Holds one font entry: its name, prefix and suffix, obsLink, a local file path, a preview URL and
 * an integer download progress. Lombok adds the getters and setters, while equals, hashCode and
 * toString are written by hand over the same seven fields, so two entries that differ only in
 * progress are unequal.
 */
package com.bravotor.windchimeswidget.utils;

import logging.AppLogger;

import lombok.Getter;
import lombok.Setter;

/**
 * 字体实体类
 */
@Getter
@Setter
public final class FontVO {
    public String fontName;
    public String fontPrefix;
    public String fontSuffix;
    public String obsLink;
    public String filePath;
    public String previewUrl;
    /**
     * 字体下载进度
     */
    public int downloadProgress;

    /**
     * Equal only to another FontVO whose progress matches and whose six strings match pairwise,
     * with two nulls counting as equal; a null argument fails the instanceof test and gives false.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FontVO)) {
            return false;
        }
        FontVO other = (FontVO) o;
        if (downloadProgress != other.downloadProgress) {
            return false;
        }
        if (fontName == null ? other.fontName != null : !fontName.equals(other.fontName)) {
            return false;
        }
        if (fontPrefix == null ? other.fontPrefix != null : !fontPrefix.equals(other.fontPrefix)) {
            return false;
        }
        if (fontSuffix == null ? other.fontSuffix != null : !fontSuffix.equals(other.fontSuffix)) {
            return false;
        }
        if (obsLink == null ? other.obsLink != null : !obsLink.equals(other.obsLink)) {
            return false;
        }
        if (filePath == null ? other.filePath != null : !filePath.equals(other.filePath)) {
            return false;
        }
        if (previewUrl == null ? other.previewUrl != null : !previewUrl.equals(other.previewUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same seven fields as equals, so equal entries hash alike: it starts from 59*59
     * plus progress, then for each string multiplies by 59 and adds its hash, or 43 when null.
     * With progress 0 and a null name the first two steps give 3481 and 3481*59+43 = 205422; int
     * overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        // fontId 固定为 0
        int result = 59 * 59 + downloadProgress;
        result = result * 59 + (fontName == null ? 43 : fontName.hashCode());
        result = result * 59 + (fontPrefix == null ? 43 : fontPrefix.hashCode());
        result = result * 59 + (fontSuffix == null ? 43 : fontSuffix.hashCode());
        result = result * 59 + (obsLink == null ? 43 : obsLink.hashCode());
        result = result * 59 + (filePath == null ? 43 : filePath.hashCode());
        return result * 59 + (previewUrl == null ? 43 : previewUrl.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FontsUtils.FontVO(fontId=0, fontName=").append(fontName)
                .append(", fontPrefix=").append(fontPrefix).append(", fontSuffix=").append(fontSuffix)
                .append(", obsLink=").append(obsLink).append(", filePath=").append(filePath)
                .append(", previewUrl=").append(previewUrl).append(", downloadProgress=");
        return AppLogger.appendInt(")", downloadProgress, builder);
    }
}
