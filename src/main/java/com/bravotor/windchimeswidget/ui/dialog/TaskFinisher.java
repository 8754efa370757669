/*
 * Closes out a widget-config request for ThemeSetWidgetDialog by hiding its progress dialog if
 * shown, then refreshing the button state through updateCallback when that is set.
 */
package com.bravotor.windchimeswidget.ui.dialog;

// 任务完成统一处理
public final class TaskFinisher {

    public final WidgetConfigHttpListener task;

    public TaskFinisher(WidgetConfigHttpListener task) {
        this.task = task;
    }

    public final void finish() {
        ThemeSetWidgetDialog outerDialog = task.dialog;
        if (outerDialog.progressDialog != null && outerDialog.progressDialog.isShowing()) {
            outerDialog.progressDialog.dismiss();
        }
        if (outerDialog.updateCallback != null) {
            outerDialog.updateCallback.updateButtonState();
        }
    }
}
