package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;

/**
 * Toggles the tab views for pages 0 to 3 and restarts the bottom bar timer after each change.
 */
public final class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {
	public final MainActivity activity;

	public MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		// Selecting the current page again does nothing, so views are toggled only on a real
		// change.
		if (activity.currentPage == position) {
			return;
		}
		activity.currentPage = position;
		ActivityMainBinding binding = (ActivityMainBinding) activity.binding;
		// Pages 0 and 1 leave binding.c as it is; pages 2 and 3 hide it. Any position above 3 only
		// updates currentPage.
		if (position == 0) {
			binding.h.setVisibility(View.GONE);
			binding.i.setVisibility(View.VISIBLE);
			binding.j.setVisibility(View.VISIBLE);
			binding.k.setVisibility(View.GONE);
			binding.d.setVisibility(View.GONE);
			binding.e.setVisibility(View.VISIBLE);
			binding.f.setVisibility(View.GONE);
			binding.g.setVisibility(View.VISIBLE);
			activity.resetBottomBarDelayed();
		} else if (position == 1) {
			binding.h.setVisibility(View.VISIBLE);
			binding.i.setVisibility(View.GONE);
			binding.j.setVisibility(View.GONE);
			binding.k.setVisibility(View.VISIBLE);
			binding.d.setVisibility(View.GONE);
			binding.e.setVisibility(View.VISIBLE);
			binding.f.setVisibility(View.GONE);
			binding.g.setVisibility(View.VISIBLE);
			activity.resetBottomBarDelayed();
		} else if (position == 2) {
			binding.h.setVisibility(View.GONE);
			binding.i.setVisibility(View.VISIBLE);
			binding.j.setVisibility(View.GONE);
			binding.k.setVisibility(View.VISIBLE);
			binding.d.setVisibility(View.GONE);
			binding.e.setVisibility(View.VISIBLE);
			binding.c.setVisibility(View.GONE);
			binding.f.setVisibility(View.VISIBLE);
			binding.g.setVisibility(View.GONE);
			activity.resetBottomBarDelayed();
		} else if (position == 3) {
			binding.h.setVisibility(View.GONE);
			binding.i.setVisibility(View.VISIBLE);
			binding.j.setVisibility(View.GONE);
			binding.k.setVisibility(View.VISIBLE);
			binding.d.setVisibility(View.VISIBLE);
			binding.e.setVisibility(View.GONE);
			binding.c.setVisibility(View.GONE);
			binding.f.setVisibility(View.GONE);
			binding.g.setVisibility(View.VISIBLE);
			activity.resetBottomBarDelayed();
		}
	}
}
