/*
 * Puts a page of wallpapers into the fragment's adapter, inserting a null-backed placeholder
 * before each item that would land where the running count mod 16 is 15, and then triggers ad
 * attachment. Page 1 replaces the list and resets the ad start index, while later pages append.
 * The load-more state follows the raw page size. Failures reset the loading flag and mark
 * load-more as failed.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

/**
 * Handles one page of static wallpapers. A null or empty result ends loading and load-more.
 */
public final class WallpaperLoadCallback implements GetWallpaperListApi.WallpaperCategoryCallback {
    /**
     * The requested page. It is copied to the fragment's currentPage only when the page has data.
     */
    public final int page;
    public final WallpaperCategoryItemFragment fragment;

    public WallpaperLoadCallback(WallpaperCategoryItemFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(List<GetWallpaperListApi.WallpaperDataDTO> result, Integer total) {
        // currentPage is not advanced on this path.
        if (result == null || result.isEmpty()) {
            fragment.loading = false;
            fragment.adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        if (result != null) {
            if (!result.isEmpty()) {
                fragment.currentPage = page;
                fragment.loading = false;
                List<GetWallpaperListApi.WallpaperDataDTO> newData = new ArrayList<>();
                // Later pages count on from the current adapter size minus one, keeping the 16-row
                // ad pattern continuous. On page 1, placeholders go in at indexes 15, 31 and so on.
                int rowCount = (page == 1) ? 0 : fragment.adapter.getItemCount() - 1;
                for (GetWallpaperListApi.WallpaperDataDTO dto : result) {
                    // The placeholder is inserted rather than substituted, so every result item is
                    // kept. Example: page 2 with an adapter count of 17 starts rowCount at 16, and
                    // the first placeholder comes before the sixteenth item.
                    if (rowCount % 16 == 15) {
                        newData.add(new GetWallpaperListApi.WallpaperDataDTO(null));
                        rowCount++;
                    }
                    newData.add(dto);
                    rowCount++;
                }
                if (fragment.currentPage == 1) {
                    fragment.adStartIndex = 0;
                    fragment.adapter.setList(newData);
                } else {
                    fragment.adapter.addData(newData);
                }
                // Runs after the list update on both the first and later pages.
                WallpaperCategoryItemFragment.attachAdsToItems(fragment);
                // The check uses the result size, not newData, so placeholders do not count toward
                // a full page.
                if (result.size() < fragment.pageSize) {
                    fragment.adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    fragment.adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }
    @Override
    public void onFailure(String error) {
        fragment.loading = false;
        AppLogger.log("getWallpaper 接口请求失败：",error,"BaseFragment");
        fragment.adapter.getLoadMoreModule().loadMoreFail();
    }
}
