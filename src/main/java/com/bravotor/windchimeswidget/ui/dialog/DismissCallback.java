package com.bravotor.windchimeswidget.ui.dialog;

/**
 * No-argument hook; PinWidgetDialog runs its pinCallback just before being dismissed.
 */
public interface DismissCallback {
    // 无输入参数无需返回值
    void onDismiss();
}
