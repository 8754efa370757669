package com.bravotor.windchimeswidget.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravotor.lib_base.R;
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
            // get() blocks until the preload finishes, so this callback must not be invoked on the
            // main thread.
            Drawable preloadDrawable = activity.preloadTarget.get();

            activity.runOnUiThread(() -> {
                activity.selectedResolution = 0;
                activity.selectedType = 0;

                Drawable placeholderDrawable = preloadDrawable;
                if (placeholderDrawable != null) {
                    // Container height is the screen height minus a reserved band that grows with
                    // screen size; each band also sets its own extra margin.
                    int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
                    int containerHeight;
                    int delHeight = (int) activity.getResources().getDimension(R.dimen.base_dp_25);
                    // Screens up to 1280 pixels tall use the smallest reserved space and margin.
                    if (screenHeight <= 1280) {
                        containerHeight = screenHeight - (int) activity.getResources().getDimension(R.dimen.base_dp_139);
                        delHeight = (int) activity.getResources().getDimension(R.dimen.base_dp_8);
                    } else if (screenHeight <= 1600) {
                        containerHeight = screenHeight - (int) activity.getResources().getDimension(R.dimen.base_dp_165);
                        delHeight = (int) activity.getResources().getDimension(R.dimen.base_dp_16);
                    } else {
                        containerHeight = screenHeight - (int) activity.getResources().getDimension(R.dimen.base_dp_210);
                    }
                    activity.binding.wallpaperView.setImage(placeholderDrawable, containerHeight - delHeight, false, data.getHotPoints(), data.getInviteImage());
                }
            });
            // Hidden even if no preload image is available, so a null drawable leaves an empty
            // view.
            activity.binding.loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.binding.tvLikeCount.setText(WallpaperUtils.formatCount(data.getLikes()));
    }

    @Override
    public void onFailure(String errorMessage) {
    }
}
