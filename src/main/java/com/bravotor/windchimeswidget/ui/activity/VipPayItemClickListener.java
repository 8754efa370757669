/*
 * Item click listener for VipPayActivity's two lists. Mode 0 passes the clicked position to
 * selectVipItem. Any other mode records the position as selected in the activity's payTypeAdapter.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.windchimeswidget.ui.adapter.PayTypeAdapter;

public final class VipPayItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
	public final VipPayActivity activity;
	public final int mode;

	public VipPayItemClickListener(VipPayActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		switch (mode) {
			case 0:
				onVipItemClick(adapter, view, position);
				break;
			default:
				onPayTypeClick(adapter, view, position);
				break;
		}
	}

	final void onVipItemClick(BaseQuickAdapter adapter1, View view1, int position1) {
		activity.selectVipItem(position1);
	}

	final void onPayTypeClick(BaseQuickAdapter adapter1, View view1, int position1) {
		PayTypeAdapter payTypeAdapter = activity.payTypeAdapter;
		// The whole list is refreshed after the selection is set, so the row that was selected
		// before is rebound as well.
		payTypeAdapter.selectedPosition = position1;
		payTypeAdapter.notifyDataSetChanged();
	}
}
