/*
 * Runs on each scroll of the widget grid. It moves the category tab bar to the section whose first
 * row has reached the top, and it requests the "ad_widget_10" ad when grid item 20 comes into
 * view. Section starts come from the fragment's classifyList, and adShown carries over between
 * scroll events.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import b6.AdManager;

import logging.AppLogger;
import app.sla.ServiceUtils;

import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetClassifyConfig;
import com.bravotor.windchimeswidget.databinding.FragmentWidgetBinding;

import java.util.List;

public final class WidgetScrollListener extends RecyclerView.OnScrollListener {
    public final WidgetFragment fragment;
    /**
     * True once the ad has been requested during the current stay of item 20 on screen.
     */
    public boolean adShown = false;

    public WidgetScrollListener(WidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        WidgetFragment widgetFragment = this.fragment;
        int findFirstVisibleItemPosition = widgetFragment.gridLayoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = widgetFragment.gridLayoutManager.findLastVisibleItemPosition();
        AppLogger.log(findFirstVisibleItemPosition, "当前顶部可见元素下标: ", "MainActivity");
        int i = 0;
        while (true) {
            List list = widgetFragment.classifyList;
            if (i < list.size()) {
                GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO item = (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO) widgetFragment.classifyList.get(i);
                // Keep the tab bar in sync with the section at the top of the list
                if (Integer.valueOf(item.getStartIndex()).equals(findFirstVisibleItemPosition) && i != ((FragmentWidgetBinding) widgetFragment.binding).tabWidgetClassify.getCurrentTab()) {
                    // Reached only when a section starts exactly at the first visible position and
                    // its tab is not already selected, so scrolling inside a section leaves the
                    // tab alone.
                    CursorSlidingTabLayout tabLayout = ((FragmentWidgetBinding) widgetFragment.binding).tabWidgetClassify;
                    tabLayout.currentTab = i;
                    ViewPager2 viewPager = tabLayout.viewPager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(i, false);
                    }
                    tabLayout.updateTabSelection(i);
                }
                i++;
            } else {
                // Request the ad once each time item 20 comes into view
                if (findFirstVisibleItemPosition > 20 || findLastVisibleItemPosition < 20) {
                    // Example: a first visible position of 21, or a last visible position of 19,
                    // puts item 20 off screen, so the flag resets and the next visit can request
                    // again; first 15 and last 24 keep it in range.
                    this.adShown = false;
                    return;
                }
                if (!this.adShown) {
                    // If the fragment is hidden, detached or being removed, this returns before
                    // adShown is set, so a later scroll with item 20 still visible tries the
                    // request again.
                    if (widgetFragment.isHidden() || widgetFragment.isDetached() || widgetFragment.isRemoving()) {
                        return;
                    } else {
                        AdManager.INSTANCE.showAd("ad_widget_10", new ServiceUtils(this, 20), null);
                    }
                }
                this.adShown = true;
                return;
            }
        }
    }
}
