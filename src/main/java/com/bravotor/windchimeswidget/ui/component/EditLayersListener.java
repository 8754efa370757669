/*
 * Callbacks that edit-layer views use to report changed content, colors or numeric data, keyed by
 * layer ids or keys.
 */
package com.bravotor.windchimeswidget.ui.component;

/**
 * 编辑界面列表接口
 */
public interface EditLayersListener {
    void setContentByIds(String result, String[] ids);

    void setContentsByIds(String[] ids, String[] resultArray);

    void applyColor(int[] colors);

    void setDataByKeys(int data, String[] keys);
}
