/*
 * Reacts to ad show and close events for one of two hosts picked by mode: mode 0 treats the target
 * as an EditWidgetActivity and any other mode treats it as a MineFragment. Show events do nothing
 * for either host. Close events destroy the express ads in that host's adBoxBanner and then hide
 * it.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import app.ad.AdListener;
import b6.AdManager;
import com.bravotor.lib_base.R;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.databinding.FragmentMineBinding;
import com.bravotor.windchimeswidget.ui.fragment.MineFragment;

public final class AdCloseListener implements AdListener {
	/**
	 * 0 selects the editor host and any other value the mine fragment; the target's type must
	 * match, or the casts on close throw ClassCastException.
	 */
	public final int mode;
	public final Object target;

	public AdCloseListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}


	@Override
	public void onAdShow() {
		switch (mode) {
			case 0:
				onEditAdShow();
				break;
			default:
				onMineAdShow();
				break;
		}
	}

	@Override
	public void onAdClose() {
		switch (mode) {
			case 0:
				onEditAdClose();
				break;
			default:
				onMineAdClose();
				break;
		}
	}

	private void onEditAdShow() {
	}

	private void onMineAdShow() {
	}

	final void onEditAdClose() {
		EditWidgetActivity activity = (EditWidgetActivity) target;
		AdManager.destroyExpressAds(((ActivityEditWidgetBinding) activity.binding).adBoxBanner);
		((ActivityEditWidgetBinding) activity.binding).adBoxBanner.setVisibility(View.GONE);
		// Once the banner is gone, the bottom spacer is reset to the base_dp_125 height; this step
		// is skipped when the activity has no spacer view.
		if (activity.bottomSpacerView != null) {
			ViewGroup.LayoutParams params = activity.bottomSpacerView.getLayoutParams();
			params.height = (int) activity.getResources().getDimension(R.dimen.base_dp_125);
			activity.bottomSpacerView.setLayoutParams(params);
		}
	}

	final void onMineAdClose() {
		AdManager.destroyExpressAds(((FragmentMineBinding) ((MineFragment) target).binding).adBoxBanner);
		((FragmentMineBinding) ((MineFragment) target).binding).adBoxBanner.setVisibility(View.GONE);
	}
}
