/*
 * Completes a widget load started by WidgetClassifyClickListener. Both outcomes dismiss the
 * dialog. Success opens EditWidgetActivity through the listener's activity, and failure shows a
 * toast and leaves the user on the list.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;

import app.ad.ToastUtil;
import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.windchimeswidget.ui.dialog.LoadingResultCallback;
import com.bravotor.windchimeswidget.ui.dialog.LoadingWidgetDialog;

public final class WidgetLoadCallback implements LoadingResultCallback {
	public final WidgetClassifyClickListener owner;
	public final GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO row;

	public WidgetLoadCallback(WidgetClassifyClickListener owner, GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO row) {
		this.owner = owner;
		this.row = row;
	}

	@Override
	public void onSuccess(LoadingWidgetDialog dialog) {
		dialog.dismiss();
		Intent intent = new Intent(owner.activity, EditWidgetActivity.class);
		// The click listener creates this callback only for type-0 rows with a non-null widget id,
		// so this extra carries a real id.
		intent.putExtra("widgetConfigId", row.getWidgetId());
		owner.activity.startActivity(intent);
	}

	@Override
	public void onFailure(LoadingWidgetDialog dialog) {
		dialog.dismiss();
		ToastUtil.show("组件加载失败，请重试");
	}
}
