/*
 * Restyles the theme tab strip each time the pager settles on a page: bold titles are reapplied
 * and the tab icon is placed on the selected tab's title.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.lib_base.R;

public final class ThemeTabPageListener extends ViewPager2.OnPageChangeCallback {
    public final ThemeFragment fragment;

    public ThemeTabPageListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        fragment.binding.themeTab.setTextBold(1);
        float dp = 5;
        // Converts 5 dp to pixels, negates it, then adds 0.5 before truncating. At density 3.0
        // this gives (int)(-15 + 0.5) = -14.
        int displayIconWidth = (int) (-(dp * fragment.getContext().getResources().getDisplayMetrics().density) + 0.5f);
        fragment.binding.themeTab.setTitleIcon(position, R.drawable.base_tab_layout_title_icon,displayIconWidth);
    }
}
