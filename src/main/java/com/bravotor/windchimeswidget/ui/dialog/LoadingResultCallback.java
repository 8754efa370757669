/*
 * Reports a LoadingWidgetDialog's outcome, passing the dialog so the receiver can dismiss it.
 */
package com.bravotor.windchimeswidget.ui.dialog;

/**
 * 加载结果回调接口
 */
public interface LoadingResultCallback {
    void onSuccess(LoadingWidgetDialog dialog);

    void onFailure(LoadingWidgetDialog dialog);
}
