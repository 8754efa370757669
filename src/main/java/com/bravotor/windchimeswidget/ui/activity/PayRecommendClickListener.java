package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.windchimeswidget.ui.adapter.PayRecommendItemAdapter;

/**
 * Holds its fields as Object and casts them on click, so the activity must be a VipPayActivity and
 * the adapter a PayRecommendItemAdapter.
 */
public final class PayRecommendClickListener implements k3.e {
	public final Object activity;
	public final Object adapter;

	public PayRecommendClickListener(Object activity, Object adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void f(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		VipPayActivity.onRecommendItemClick((VipPayActivity) activity, (PayRecommendItemAdapter) adapter, baseQuickAdapter, view, position);
	}
}
