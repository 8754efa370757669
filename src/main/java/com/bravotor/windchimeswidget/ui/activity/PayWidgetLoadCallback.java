/*
 * Handles the result of a LoadingWidgetDialog started from VipPayActivity. Both outcomes dismiss
 * the dialog. Success opens EditWidgetActivity for widgetId, and failure shows a toast and stays
 * on the pay page.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;

import app.ad.ToastUtil;
import com.bravotor.windchimeswidget.ui.dialog.LoadingResultCallback;
import com.bravotor.windchimeswidget.ui.dialog.LoadingWidgetDialog;

public final class PayWidgetLoadCallback implements LoadingResultCallback {
	public final VipPayActivity activity;
	/**
	 * Id of the widget being loaded, passed on unchanged as the widgetConfigId extra.
	 */
	public final long widgetId;

	public PayWidgetLoadCallback(VipPayActivity activity, long widgetId) {
		this.activity = activity;
		this.widgetId = widgetId;
	}

	@Override
	public void onSuccess(LoadingWidgetDialog dialog) {
		dialog.dismiss();
		Intent intent = new Intent(activity, EditWidgetActivity.class);
		intent.putExtra("widgetConfigId", widgetId);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(LoadingWidgetDialog dialog) {
		dialog.dismiss();
		ToastUtil.show("组件加载失败，请重试");
	}
}
