/*
 * Appends each page of static wallpapers to the scroll activity's list, putting initialWallpaper
 * first on page 1 without a duplicate. It then refreshes the adapter with the whole list and tells
 * wallRefresh whether more pages may follow.
 */
package com.bravotor.windchimeswidget.ui.activity;

import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi.WallpaperDataDTO;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class WallpaperScrollCallback implements GetWallpaperListApi.WallpaperCategoryCallback {

    public final WallPaperScrollActivity activity;

    public WallpaperScrollCallback(WallPaperScrollActivity wallPaperScrollActivity) {
        activity = wallPaperScrollActivity;
    }

    @Override
    public void onSuccess(List<WallpaperDataDTO> list, Integer totalCount) {
        if (list == null || list.isEmpty()) {
            activity.binding.wallRefresh.finishLoadMoreWithNoMoreData();
            return;
        }

        // Duplicates are removed from this copy while the loop walks the original list, so the
        // list being iterated is never modified.
        List<WallpaperDataDTO> wallpaperList = new ArrayList<>(list);
        if (activity.pageIndex == 1 && activity.initialWallpaper != null) {
            // the initial wallpaper is put at the top, so drop its copy from the page
            list.forEach(wallpaperData -> {
                // For page ids 5, 7 and 9 and an initial wallpaper with id 7, the page becomes
                // initial, 5, 9.
                if (Objects.equals(wallpaperData.getId(), activity.initialWallpaper.getId())) {
                    wallpaperList.remove(wallpaperData);
                }
            });
            wallpaperList.add(0, activity.initialWallpaper);
        }
        activity.wallpaperList.addAll(wallpaperList);
        activity.scrollAdapter.refresh(activity.wallpaperList);
        // A short page ends paging; a full page calls finishLoadMore() instead.
        if (list.size() < activity.PAGE_SIZE) {
            // The check uses the incoming page's size, so a full page that lost its duplicate to
            // the initial wallpaper is still treated as full.
            activity.binding.wallRefresh.finishLoadMoreWithNoMoreData();
        } else {
            activity.binding.wallRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(String error) {
        // Failure ends the load-more state without marking no more data, so a later load can still
        // be tried.
        activity.binding.wallRefresh.finishLoadMore();
        AppLogger.log("getWallpaper 接口请求失败：", error, "BaseActivity");
    }
}
