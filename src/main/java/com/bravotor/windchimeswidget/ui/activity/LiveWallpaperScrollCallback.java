package com.bravotor.windchimeswidget.ui.activity;

import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi.WallpaperDataDTO;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each page of live wallpapers into WallpaperDataDTOs and appends them to the
 * activity's scrolling list.
 */
public final class LiveWallpaperScrollCallback implements GetLiveWallpaperListApi.LiveWallpaperCategoryCallback {

    public final WallPaperScrollActivity activity;

    public LiveWallpaperScrollCallback(WallPaperScrollActivity wallPaperScrollActivity) {
        activity = wallPaperScrollActivity;
    }

    @Override
    public void onSuccess(List<GetLiveWallpaperListApi.LiveWallpaperDataDTO> list, Integer totalCount) {
        // An empty or null page adds nothing, so binding.wallRefresh is only marked as
        // having no more data here.
        if (list == null || list.isEmpty()) {
            activity.binding.wallRefresh.finishLoadMoreWithNoMoreData();
            return;
        }

        List<WallpaperDataDTO> wallpaperList = new ArrayList<>();
        list.forEach(wallpaperData -> {
            WallpaperDataDTO wallpaper = new WallpaperDataDTO();
            wallpaper.setId(wallpaperData.getId());
            wallpaper.setTitle(wallpaperData.getTitle());
            // The cover image stands in for the static url, so the page has a preview image.
            wallpaper.setUrl(wallpaperData.getCoverImgUrl());
            wallpaper.setMinUrl(wallpaperData.getMinCoverImgUrl());
            wallpaper.setVideoUrl(wallpaperData.getVideoUrl());
            wallpaper.setLiked(wallpaperData.getLiked());
            wallpaper.setLikes(wallpaperData.getLikes());
            wallpaper.setViews(wallpaperData.getViews());
            wallpaper.setDownloadNum(wallpaperData.getDownloadNum());
            wallpaper.setIsVip(wallpaperData.getIsVip());
            wallpaperList.add(wallpaper);
        });
        // On the first page the initial wallpaper goes in front, ahead of the mapped items.
        if (activity.pageIndex == 1 && activity.initialWallpaper != null) {
            wallpaperList.add(0, activity.initialWallpaper);
        }
        activity.wallpaperList.addAll(wallpaperList);
        activity.scrollAdapter.refresh(activity.wallpaperList);
        // A page shorter than PAGE_SIZE is taken as the last one.
        if (list.size() < activity.PAGE_SIZE) {
            activity.binding.wallRefresh.finishLoadMoreWithNoMoreData();
        } else {
            activity.binding.wallRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(String error) {
        AppLogger.log("getLiveWallpaper 接口请求失败：", error, "BaseActivity");
        activity.binding.wallRefresh.finishLoadMore();
    }
}
