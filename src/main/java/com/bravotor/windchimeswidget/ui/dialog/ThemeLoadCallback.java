/*
 * Handles the outcome of loading a theme's widget in a LoadingWidgetDialog. Both outcomes dismiss
 * the loading dialog first. Success opens EditWidgetActivity with the saved position's item id as
 * "widgetConfigId", and failure shows a retry toast.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.content.Intent;

import app.ad.ToastUtil;

import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;

public final class ThemeLoadCallback implements LoadingResultCallback {

    public final ThemeApplyHelper owner;
    public final int position;

    public ThemeLoadCallback(ThemeApplyHelper owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onSuccess(LoadingWidgetDialog dialog) {
        dialog.dismiss();

        ThemeApplyHelper helper = owner;
        ThemeSetWidgetDialog widgetDialog = helper.dialog;

        int position = this.position;

        Activity activity = widgetDialog.activity;
        Intent intent = new Intent(activity, EditWidgetActivity.class);
        // Reads items at callback time, so the list must still hold this position.
        intent.putExtra("widgetConfigId", widgetDialog.items.get(position).getId());
        widgetDialog.activity.startActivity(intent);
    }

    @Override
    public final void onFailure(LoadingWidgetDialog dialog) {
        dialog.dismiss();
        ToastUtil.show("组件加载失败，请重试");
    }
}
