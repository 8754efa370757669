/*
 * Requests an ad through the ad manager when adapter position 30 scrolls into view in the static
 * wallpaper grid, once for each time it enters view. The flag resets when position 30 leaves the
 * visible range, so scrolling away and back requests again.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b6.AdManager;
import app.sla.ServiceUtils;

public final class WallpaperScrollListener extends RecyclerView.OnScrollListener {
    public final GridLayoutManager layoutManager;
    /**
     * Stays true while position 30 remains visible after a request.
     */
    public boolean adRequested = false;
    public final WallpaperCategoryItemFragment fragment;
    public WallpaperScrollListener(WallpaperCategoryItemFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // 当第30个条目在可见范围内，且尚未请求广告
        if (firstVisible <= 30 && lastVisible >= 30) {
            if (!adRequested) {
                AdManager.INSTANCE.showAd("ad_widget_12", new ServiceUtils(this, 16),null);
            }
            adRequested = true; // 标记已请求
        } else {
            // 如果滚动离开了特定区间，重置 adRequested 以备下次再次滚入
            adRequested = false;
        }
    }
}
