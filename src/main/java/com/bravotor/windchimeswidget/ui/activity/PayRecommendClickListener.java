package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.windchimeswidget.ui.adapter.PayRecommendItemAdapter;

/**
 * Holds its fields as Object and casts them on click, so for list clicks the activity must be the
 * recommendation listener (PayRecommendListener) and the adapter a PayRecommendItemAdapter.
 */
public final class PayRecommendClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
	public final Object activity;
	public final Object adapter;

	public PayRecommendClickListener(Object activity, Object adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		PayRecommendListener.dispatchRecommendClick((PayRecommendListener) activity, (PayRecommendItemAdapter) adapter, baseQuickAdapter, view, position);
	}
}
