/*
 * Holds one wallpaper category's id and name, as built from the category response for the pager
 * tabs.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import lombok.Data;

@Data
public final class WallpaperClassifyDTO {
    public Long classifyId;
    public String classifyName;

    @Override
    public String toString() {
        return "WallpaperFragment.ClassifyDTO(classifyId=" + classifyId + ", classifyName=" + classifyName + ")";
    }
}
