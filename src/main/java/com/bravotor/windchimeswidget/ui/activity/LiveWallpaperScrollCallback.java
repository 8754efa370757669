package com.bravotor.windchimeswidget.ui.activity;

import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi.WallpaperDataDTO;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each page of live wallpapers into fresh DTOs tagged as type 2 and appends them to the
 * activity's scrolling list.
 */
public final class LiveWallpaperScrollCallback implements GetLiveWallpaperListApi.LiveWallpaperCategoryCallback {

    public final WallPaperScrollActivity activity;

    public LiveWallpaperScrollCallback(WallPaperScrollActivity wallPaperScrollActivity) {
        activity = wallPaperScrollActivity;
    }

    @Override
    public void onSuccess(List<WallpaperDataDTO> list, Integer totalCount) {
        // An empty or null page changes nothing, so neither finish nor reset is called on
        // binding.e here.
        if (list == null || list.isEmpty()) {
            return;
        }

        List<WallpaperDataDTO> wallpaperList = new ArrayList<>();
        list.forEach(wallpaperData -> {
            WallpaperDataDTO wallpaper = new WallpaperDataDTO();
            wallpaper.setId(wallpaperData.getId());
            wallpaper.setUrl(wallpaperData.getUrl());
            wallpaper.setMinUrl(wallpaperData.getMinUrl());
            wallpaper.setTag(wallpaperData.getTag());
            wallpaper.setLiked(wallpaperData.getLiked());
            wallpaper.setLikeCount(wallpaperData.getLikeCount());
            wallpaper.setWidth(wallpaperData.getWidth());
            wallpaper.setHeight(wallpaperData.getHeight());
            // Every item from this endpoint is marked type 2 regardless of what the server sent.
            wallpaper.setWallpaperType(2);
            activity.confirmTag(wallpaper);
            wallpaperList.add(wallpaper);
        });
        // On the first page the initial wallpaper goes in front, ahead of the mapped items.
        if (activity.pageIndex == 1 && activity.initialWallpaper != null) {
            wallpaperList.add(0, activity.initialWallpaper);
        }
        activity.wallpaperList.addAll(wallpaperList);
        activity.scrollAdapter.refresh(activity.wallpaperList);
        // A page shorter than PAGE_SIZE is taken as the last one; the call is delayed so at least
        // 1000 ms pass since w0, e.g. 300 ms spent gives a 700 ms delay.
        if (list.size() < activity.PAGE_SIZE) {
            long allTime = System.currentTimeMillis();
            long spentTime = allTime - activity.binding.e.w0;
            // The cast to int wraps if more than about 24 days have passed since w0.
            int delayed = (int) spentTime;
            activity.binding.e.d(Math.max(0, 1000 - delayed), true);
        } else {
            activity.binding.e.c();
        }
    }

    @Override
    public void onFailure(String error) {
        AppLogger.log("getLiveWallpaper 接口请求失败：", error, "BaseActivity");
        activity.binding.e.c();
    }
}
