/*
 * Applies the result of a theme like request to the detail screen, keeping icon, count and stored
 * liked state in step.
 */
package com.bravotor.windchimeswidget.ui.activity;

import com.bravotor.windchimeswidget.data.net.api.GetThemeClickLikeApi;

public final class ThemeLikeCallback implements GetThemeClickLikeApi.DataCallback {

    public final ThemeDetailActivity activity;

    public ThemeLikeCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeSuccess(boolean isLiked) {
        // Changes apply only when the reported state differs from the stored one, so a repeated
        // result does not change the count twice.
        if (isLiked != activity.themeDetail.getLiked()) {
            activity.setLikeIcon(isLiked);
            activity.updateLikes(isLiked);
            activity.themeDetail.setLiked(isLiked);
        }
    }

    @Override
    public void onFailure(String message) {
        // On failure, the stored state is inverted, and the icon and count follow the new value.
        boolean isLiked = !activity.themeDetail.getLiked();
        activity.themeDetail.setLiked(isLiked);
        activity.setLikeIcon(isLiked);
        activity.updateLikes(isLiked);
    }
}
