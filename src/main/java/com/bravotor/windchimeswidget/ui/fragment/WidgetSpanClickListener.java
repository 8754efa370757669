/*
 * Acts for the widget grid both as its span-size source and as its item click handler, reading
 * each row from the fragment's listItemAdapter. Tapping a row that has a widget id opens a loading
 * dialog whose result goes to LoadingWidgetCallback.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.windchimeswidget.ui.dialog.LoadingWidgetDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import listener.SpanSizeProvider;

public final class WidgetSpanClickListener implements SpanSizeProvider, OnItemClickListener {
    public final WidgetFragment fragment;

    public WidgetSpanClickListener(WidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        WidgetFragment widgetFragment = this.fragment;
        // Each row sets its own width in grid spans; the position indexes the adapter data
        // directly, so it must lie within it.
        GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO item = (GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO) widgetFragment.listItemAdapter.getData().get(position);
        return item.getSpanSize();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WidgetFragment widgetFragment = this.fragment;
        GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO item = (GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO) widgetFragment.listItemAdapter.getData().get(position);
        // Tapping a row with no widget id does nothing.
        if (item.getWidgetId() != null) {
            new LoadingWidgetDialog(widgetFragment.activity, item.getWidgetId(), new LoadingWidgetCallback(widgetFragment, item)).show();
        }
    }
}
