package com.bravotor.windchimeswidget.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravotor.windchimeswidget.data.net.api.GetWallpaperDetailApi;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

/**
 * 请求壁纸详情返回回调
 */
public final class WallpaperDetailDataCallback implements GetWallpaperDetailApi.WallpaperCallback {
    public final WallpaperDetailActivity activity;

    public WallpaperDetailDataCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetWallpaperDetailApi.WallpaperDataDTO data) {
        // A null payload leaves the activity unchanged, including the loading view.
        if (data == null) {
            return;
        }
        activity.wallpaperData = data;

        if (data.getLiked() != null && data.getLiked()) {
            activity.setLikeAnimation(true, false);
        }

        try {
            // This callback runs on the main thread, where get() may not wait, so the preload is
            // used only once it is done.
            Drawable preloadDrawable = activity.preloadTarget == null || !activity.preloadTarget.isDone()
                    ? null : activity.preloadTarget.get();

            activity.runOnUiThread(() -> {
                // The full-size preload replaces the low-resolution preview once it is ready.
                if (preloadDrawable != null) {
                    activity.binding.backgroundImg.setImageDrawable(preloadDrawable);
                }
            });
            // Hidden even if no preload image is available, so a null drawable leaves an empty
            // view.
            activity.binding.progressView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.binding.likeNumText.setText(WallpaperUtils.formatCount(data.getLikes()));
    }

    @Override
    public void onFailure(String errorMessage) {
    }
}
