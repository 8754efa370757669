/*
 * Turns the wallpaper category response into pager tabs. Each category becomes a
 * WallpaperClassifyDTO holding its id and name, and its name becomes a tab title. The pager
 * adapter receives these DTOs and the category type given at construction, and then the view pager
 * and tab strip are bound together. Failures are ignored.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import com.bravotor.windchimeswidget.data.net.api.GetWallpaperCategoryListApi;
import com.bravotor.windchimeswidget.ui.adapter.WallpaperClassifyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperCategoryListCallback implements GetWallpaperCategoryListApi.WallpaperCategoryCallback {
    /**
     * Passed to the adapter as its categoryType, and never used as a pager position here.
     */
    public final int initialPosition;
    public final WallpaperFragment fragment;
    public WallpaperCategoryListCallback(WallpaperFragment fragment, int initialPosition) {
        this.fragment = fragment;
        this.initialPosition = initialPosition;
    }

    @Override
    public void onSuccess(List result) {
        ArrayList tabFragments = new ArrayList<>();
        ArrayList categories = new ArrayList<>();
        // The result is read without a null check, so a null list throws here, and each element
        // must be a DataDTO.
        result.forEach(item -> {
            GetWallpaperCategoryListApi.DataDTO category = (GetWallpaperCategoryListApi.DataDTO) item;
            WallpaperClassifyDTO classify = new WallpaperClassifyDTO();
            classify.classifyId = category.getId();
            classify.classifyName = category.getName();
            tabFragments.add(classify);
            categories.add(category.getName());
        });
        WallpaperClassifyPagerAdapter adapter = new WallpaperClassifyPagerAdapter(fragment.getChildFragmentManager(), fragment.getLifecycle());
        ArrayList tabList = new ArrayList<>();
        adapter.fragmentItems = tabList;
        tabList.clear();
        // DTOs and titles are filled in the same loop, so tab i carries the title for page i.
        tabList.addAll(tabFragments);
        adapter.categoryType = initialPosition;
        fragment.binding.themeViewpager.setAdapter(adapter);
        fragment.binding.themeTab.setViewPager(fragment.binding.themeViewpager, (String[]) categories.toArray(new String[0]));
    }

    /**
     * On failure no tabs are built and nothing is shown.
     */
    @Override
    public void onFailure(String error) {
    }
}
