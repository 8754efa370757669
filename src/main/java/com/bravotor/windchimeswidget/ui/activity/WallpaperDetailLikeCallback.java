/*
 * Reconciles a static wallpaper's like state with PostWallpaperLikeApi's answer after the detail
 * screen toggled it locally, keeping the UI and wallpaperData's liked flag in step.
 */
package com.bravotor.windchimeswidget.ui.activity;

import com.bravotor.windchimeswidget.data.net.api.PostWallpaperLikeApi;

public final class WallpaperDetailLikeCallback implements PostWallpaperLikeApi.WallpaperLikeCallback {

    public final WallpaperDetailActivity wallpaperDetailActivity;

    public WallpaperDetailLikeCallback(WallpaperDetailActivity activity) {
        wallpaperDetailActivity = activity;
    }

    @Override
    public void onSuccess(Boolean liked) {
        boolean isLiked = liked != null && liked;
        // Nothing is redrawn when the server agrees, for example local true after the tap and
        // server true; a null answer is read as false.
        if (isLiked != wallpaperDetailActivity.wallpaperData.getLiked()) {
            wallpaperDetailActivity.setLikeAnimation(isLiked, false);
            wallpaperDetailActivity.updateLikeCount(isLiked);
            wallpaperDetailActivity.wallpaperData.setLiked(isLiked);
        }
    }

    @Override
    public void onFailure(String error) {
        boolean reverseState = !wallpaperDetailActivity.wallpaperData.getLiked(); // 回到原来的状态
        wallpaperDetailActivity.wallpaperData.setLiked(reverseState);
        wallpaperDetailActivity.setLikeAnimation(reverseState, false);
        wallpaperDetailActivity.updateLikeCount(reverseState);
    }
}
