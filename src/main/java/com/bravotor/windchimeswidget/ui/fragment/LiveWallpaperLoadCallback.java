/*
 * Handles one page of live wallpapers for the wallpaper category fragment. It converts the entries
 * to static-wallpaper DTOs, inserts null-backed placeholder rows on a sixteen-row cycle, and then
 * replaces or extends the adapter list. Next it asks the fragment to attach ads and sets the
 * load-more state from the page size. On failure it resets the loading flag and marks load-more as
 * failed.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public final class LiveWallpaperLoadCallback implements GetLiveWallpaperListApi.LiveWallpaperCategoryCallback {
    public final WallpaperCategoryItemFragment fragment;
    /**
     * The page this request was made for. It is copied to the fragment's currentPage only after a
     * non-empty success.
     */
    public final int page;
    public LiveWallpaperLoadCallback(WallpaperCategoryItemFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }
    @Override
    public void onSuccess(List<GetLiveWallpaperListApi.LiveWallpaperDataDTO> result, Integer total) {
        // A null or empty page is treated as the end of the data, and currentPage is left
        // unchanged.
        if (result == null || result.isEmpty()) {
            fragment.loading = false;
            fragment.adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        if (result != null) {
            if (!result.isEmpty()) {
                List<GetWallpaperListApi.WallpaperDataDTO> list = new ArrayList<>();
                // Converter type 0 maps each live entry onto a WallpaperDataDTO in list.
                result.forEach(new LiveWallpaperConverter(0,(ArrayList) list));
                fragment.currentPage = page;
                fragment.loading = false;
                List<GetWallpaperListApi.WallpaperDataDTO> newData = new ArrayList<>();
                // Page 1 counts from 0, and later pages continue from the adapter item count minus
                // one. Example: page 1 with 20 items puts a placeholder before the sixteenth item,
                // giving 21 rows with the placeholder at index 15.
                int rowCount = (page == 1) ? 0 : fragment.adapter.getItemCount() - 1;
                for (GetWallpaperListApi.WallpaperDataDTO dto : list) {
                    if (rowCount % 16 == 15) {
                        newData.add(new GetWallpaperListApi.WallpaperDataDTO(null));
                        rowCount++;
                    }
                    newData.add(dto);
                    rowCount++;
                }
                if (fragment.currentPage == 1) {
                    // Page 1 resets adStartIndex to 0 and replaces the whole list, so rows from
                    // earlier pages are dropped.
                    fragment.adStartIndex = 0;
                    fragment.adapter.setList(newData);
                } else {
                    fragment.adapter.addData(newData);
                }
                WallpaperCategoryItemFragment.attachAdsToItems(fragment);
                // A page shorter than pageSize ends load-more. The check uses the raw result size,
                // so placeholders do not count.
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
        AppLogger.log("getLiveWallpaper 接口请求失败：",error,"BaseFragment");
        fragment.adapter.getLoadMoreModule().loadMoreFail();
    }
}
