package com.bravotor.windchimeswidget.ui.component;

/**
 * 编辑界面列表接口
 */
public interface EditLayersListener {
}
