/*
 * Reacts to the result of the loading dialog opened for one widget row: it closes the dialog in
 * both cases, then either opens the edit screen for that row's widget or shows a retry toast.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.content.Intent;

import app.ad.ToastUtil;

import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.dialog.LoadingResultCallback;
import com.bravotor.windchimeswidget.ui.dialog.LoadingWidgetDialog;

public final class LoadingWidgetCallback implements LoadingResultCallback {
    public final WidgetFragment fragment;
    public final GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO rowDto;

    public LoadingWidgetCallback(WidgetFragment fragment, GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO rowDto) {
        this.fragment = fragment;
        this.rowDto = rowDto;
    }

    @Override
    public final void onSuccess(LoadingWidgetDialog dialog) {
        // Dismissing comes first in both outcomes, before any navigation or toast.
        dialog.dismiss();
        WidgetFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getContext(), EditWidgetActivity.class);
        // The edit screen gets the widget id under the key "widgetConfigId"; it is the same id the
        // dialog was built with in WidgetSpanClickListener.
        intent.putExtra("widgetConfigId", rowDto.getWidgetId());
        fragment.startActivity(intent);
    }

    @Override
    public final void onFailure(LoadingWidgetDialog dialog) {
        dialog.dismiss();
        ToastUtil.show("组件加载失败，请重试");
    }
}
