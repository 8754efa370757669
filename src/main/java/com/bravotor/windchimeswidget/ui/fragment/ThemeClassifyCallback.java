/*
 * Builds the theme screen's category tabs from the category list response. Results are appended to
 * the fragment's tab list, and their names become the tab titles. A pager adapter is backed by a
 * copy of that list and bound to the tab strip with those titles, and tab-select and page-change
 * listeners are registered. A null result leaves the screen unchanged, and failures are only
 * logged.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import com.bravotor.windchimeswidget.data.net.api.ThemeCategoryListApi;
import com.bravotor.windchimeswidget.ui.adapter.ThemeClassifyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.sla.ServiceUtils;
import logging.AppLogger;

public final class ThemeClassifyCallback implements ThemeCategoryListApi.DataCallback {
    public final ThemeFragment fragment;

    public ThemeClassifyCallback(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List result) {
        if (result != null) {
            // Items are appended to whatever tabFragments and categories already hold.
            fragment.tabFragments.addAll(result);
            fragment.tabFragments.forEach(item -> {
                fragment.categories.add(item.getName());
            });
            ThemeClassifyPagerAdapter adapter = new ThemeClassifyPagerAdapter(fragment.getChildFragmentManager(), fragment.getLifecycle());
            ArrayList dataList = new ArrayList<>();
            // The adapter holds its own list filled from tabFragments, so later changes to
            // tabFragments do not reach the adapter.
            adapter.dataList = dataList;
            dataList.clear();
            dataList.addAll(fragment.tabFragments);
            fragment.binding.themeViewpager.setAdapter(adapter);
            // The titles follow the order of tabFragments, so each tab index matches its page
            // index.
            fragment.binding.themeTab.setViewPager(fragment.binding.themeViewpager, fragment.categories.toArray(new String[0]));
            fragment.binding.themeTab.setTextBold(1);
            fragment.binding.themeTab.setOnTabSelectListener(new ServiceUtils(fragment, 15));
            // Restyles the tab titles and moves the title icon on each page change.
            fragment.binding.themeViewpager.registerOnPageChangeCallback(new ThemeTabPageListener(fragment));
        }
    }
    @Override
    public void onFailure(String error) {
        AppLogger.log("onFailure: ",error,"BaseFragment");
    }
}
