/*
 * Adds a page of touch wallpapers to the fragment's adapter, inserting a null-backed placeholder
 * before each item that falls where the running count mod 16 is 15. Page 1 replaces the list and
 * resets the ad insert position, while later pages append. The fragment's running item count is
 * compared with the server total to decide whether more can be loaded.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import com.bravotor.windchimeswidget.data.net.api.GetTouchWallpaperListApi;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public final class WallpaperTouchLoadCallback implements GetTouchWallpaperListApi.WallpaperCategoryCallback {
    /**
     * The page number. It becomes the fragment's startOffset once a non-empty page arrives.
     */
    public final int page;
    public final WallpaperTouchCategoryItemFragment fragment;

    public WallpaperTouchLoadCallback(WallpaperTouchCategoryItemFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(List<GetTouchWallpaperListApi.WallpaperTouchDataDTO> result, Integer total) {
        // A null or empty result does nothing: loading stays set and the load-more state is not
        // updated.
        if (result != null) {
            if (!result.isEmpty()) {
                fragment.startOffset = page;
                fragment.loading = false;
                List<GetTouchWallpaperListApi.WallpaperTouchDataDTO> newData = new ArrayList<>();
                // Example: page 1 with 16 items gives 17 rows, with the placeholder at index 15.
                int rowCount = (page == 1) ? 0 : fragment.wallpaperAdapter.getItemCount() - 1;
                for (GetTouchWallpaperListApi.WallpaperTouchDataDTO dto : result) {
                    if (rowCount % 16 == 15) {
                        newData.add(new GetTouchWallpaperListApi.WallpaperTouchDataDTO(null));
                        rowCount++;
                    }
                    newData.add(dto);
                    rowCount++;
                }
                if (fragment.startOffset == 1) {
                    fragment.adInsertPosition = 0;
                    fragment.wallpaperAdapter.setList(newData);
                } else {
                    fragment.wallpaperAdapter.addData(newData);
                }
                // Adds this page's server items to the running total, leaving out placeholders.
                fragment.rowCount += result.size();
                WallpaperTouchCategoryItemFragment.bindFeedAds(fragment);
                // Example: with a total of 50 and pages of 20, the count runs 20, 40, then 50, and
                // the third page ends load-more.
                if (fragment.rowCount<total) {
                    fragment.wallpaperAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    fragment.wallpaperAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailure(String error) {
        // Clears the loading flag so the failure does not leave the fragment marked as loading.
        fragment.loading = false;
        AppLogger.log("getWallpaper 接口请求失败：",error,"BaseFragment");
        fragment.wallpaperAdapter.getLoadMoreModule().loadMoreFail();
    }
}
