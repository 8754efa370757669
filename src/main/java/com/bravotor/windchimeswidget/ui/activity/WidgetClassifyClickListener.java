/*
 * Opens the widget editor for a tapped row of WidgetClassifyActivity's list. It shows a
 * LoadingWidgetDialog, and the dialog's WidgetLoadCallback starts the editor once loading
 * succeeds.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.windchimeswidget.ui.dialog.LoadingWidgetDialog;

import java.util.Objects;

public final class WidgetClassifyClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
	public final WidgetClassifyActivity activity;

	public WidgetClassifyClickListener(WidgetClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The row is read from the activity's own adapter at the clicked position, not through the
		// adapter argument.
		GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO row = activity.adapter.getData().get(position);
		if (row.getId() == null) {
			return;
		}
		// Only rows of type 0 that have a widget id start loading. Rows without an id, rows of
		// other types and rows without a widget id are ignored.
		if (Objects.equals(row.getType(), 0) && row.getWidgetId() != null) {
			LoadingWidgetDialog dialog = new LoadingWidgetDialog(activity, row.getWidgetId(), new WidgetLoadCallback(this, row));
			dialog.show();
		}
	}
}
