/*
 * Keeps MainActivity's bottom tab bar in step with the ViewPager2. On each newly selected page it
 * records the position in currentPage, shows the large icon for that page's tab and the small
 * icons for the other three, and asks the activity to reset the bottom bar after a delay.
 * currentPage is shared with MainActivityRunnable, which reads it to decide whether the free-ad
 * banner may slide.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;

public final class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {
	public final MainActivity activity;

	public MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		// Selecting the page that is already recorded returns early, so the icons are not redrawn
		// and the delayed reset is not scheduled again.
		if (activity.currentPage == position) {
			return;
		}
		// currentPage is written before the icons change, so a banner animation that runs later
		// sees the new page, and on page 3 it hides the banner.
		activity.currentPage = position;
		ActivityMainBinding binding = (ActivityMainBinding) activity.binding;
		// Pages 0 and 1 leave ivIndexFreeAdBanner as it is; pages 2 and 3 hide it. Any position above 3 only
		// updates currentPage.
		if (position == 0) {
			// Page 0 shows the widget tab large and the wallpaper, mine and theme tabs small.
			binding.ivTabWallpaper.setVisibility(View.GONE);
			binding.ivTabWallpaperSmall.setVisibility(View.VISIBLE);
			binding.ivTabWidget.setVisibility(View.VISIBLE);
			binding.ivTabWidgetSmall.setVisibility(View.GONE);
			binding.ivTabMine.setVisibility(View.GONE);
			binding.ivTabMineSmall.setVisibility(View.VISIBLE);
			binding.ivTabTheme.setVisibility(View.GONE);
			binding.ivTabThemeSmall.setVisibility(View.VISIBLE);
			activity.resetBottomBarDelayed();
		} else if (position == 1) {
			// Page 1 shows the wallpaper tab large and the other three small.
			binding.ivTabWallpaper.setVisibility(View.VISIBLE);
			binding.ivTabWallpaperSmall.setVisibility(View.GONE);
			binding.ivTabWidget.setVisibility(View.GONE);
			binding.ivTabWidgetSmall.setVisibility(View.VISIBLE);
			binding.ivTabMine.setVisibility(View.GONE);
			binding.ivTabMineSmall.setVisibility(View.VISIBLE);
			binding.ivTabTheme.setVisibility(View.GONE);
			binding.ivTabThemeSmall.setVisibility(View.VISIBLE);
			activity.resetBottomBarDelayed();
		} else if (position == 2) {
			// Page 2 shows the theme tab large and the other three small.
			binding.ivTabWallpaper.setVisibility(View.GONE);
			binding.ivTabWallpaperSmall.setVisibility(View.VISIBLE);
			binding.ivTabWidget.setVisibility(View.GONE);
			binding.ivTabWidgetSmall.setVisibility(View.VISIBLE);
			binding.ivTabMine.setVisibility(View.GONE);
			binding.ivTabMineSmall.setVisibility(View.VISIBLE);
			binding.ivIndexFreeAdBanner.setVisibility(View.GONE);
			binding.ivTabTheme.setVisibility(View.VISIBLE);
			binding.ivTabThemeSmall.setVisibility(View.GONE);
			activity.resetBottomBarDelayed();
		} else if (position == 3) {
			// Page 3 shows the mine tab large and the other three small.
			binding.ivTabWallpaper.setVisibility(View.GONE);
			binding.ivTabWallpaperSmall.setVisibility(View.VISIBLE);
			binding.ivTabWidget.setVisibility(View.GONE);
			binding.ivTabWidgetSmall.setVisibility(View.VISIBLE);
			binding.ivTabMine.setVisibility(View.VISIBLE);
			binding.ivTabMineSmall.setVisibility(View.GONE);
			binding.ivIndexFreeAdBanner.setVisibility(View.GONE);
			binding.ivTabTheme.setVisibility(View.GONE);
			binding.ivTabThemeSmall.setVisibility(View.VISIBLE);
			activity.resetBottomBarDelayed();
		}
	}
}
