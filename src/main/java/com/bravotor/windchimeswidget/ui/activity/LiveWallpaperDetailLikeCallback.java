/*
 * Reconciles a live wallpaper's like state with the server's answer after the detail screen has
 * already toggled it locally. On success the server's value wins, and the animation, count and
 * stored flag change only if that value differs from the local one. On failure the local toggle is
 * undone by flipping the stored flag back and redrawing.
 */
package com.bravotor.windchimeswidget.ui.activity;

import com.bravotor.windchimeswidget.data.net.api.LiveWallpaperLikeApi;

public final class LiveWallpaperDetailLikeCallback implements LiveWallpaperLikeApi.WallpaperLikeCallback {

    public final WallpaperDetailActivity wallpaperDetailActivity;

    public LiveWallpaperDetailLikeCallback(WallpaperDetailActivity activity) {
        wallpaperDetailActivity = activity;
    }

    @Override
    public void onSuccess(Boolean liked) {
        // A null answer counts as not liked.
        boolean isLiked = liked != null && liked;
        if (isLiked != wallpaperDetailActivity.liveWallpaperData.getLiked()) {
            wallpaperDetailActivity.setLikeAnimation(isLiked, false);
            wallpaperDetailActivity.updateLikeCount(isLiked);
            wallpaperDetailActivity.liveWallpaperData.setLiked(isLiked);
        }
    }

    @Override
    public void onFailure(String error) {
        boolean reverseState = !wallpaperDetailActivity.liveWallpaperData.getLiked(); // 回到原来的状态
        wallpaperDetailActivity.liveWallpaperData.setLiked(reverseState);
        wallpaperDetailActivity.setLikeAnimation(reverseState, false);
        wallpaperDetailActivity.updateLikeCount(reverseState);
    }
}
