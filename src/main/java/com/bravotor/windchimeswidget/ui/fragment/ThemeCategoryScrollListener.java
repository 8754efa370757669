/*
 * Shows one ad from the "ad_widget_10" slot through AdManager when adapter position 20 comes into
 * view in the theme category grid, handing the result to a FeedAdCallback bound to the fragment.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b6.AdManager;

import com.tencent.bugly.proguard.e1_2;

public final class ThemeCategoryScrollListener extends RecyclerView.OnScrollListener {
    public final ThemeCategoryItemFragment fragment;
    public final GridLayoutManager layoutManager;
    /**
     * Stays true while position 20 remains in the visible range, so a burst of scroll events shows
     * the ad only once.
     */
    public boolean triggered = false;

    public ThemeCategoryScrollListener(ThemeCategoryItemFragment fragment, GridLayoutManager layoutManager) {
        super();
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        GridLayoutManager layoutManager = this.layoutManager;
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // 第20个位置进入可见范围时请求一次广告
        if (firstVisibleItemPosition <= 20 && lastVisibleItemPosition >= 20) {
            if (!triggered) {
                ThemeCategoryItemFragment fragment = this.fragment;
                AdManager.INSTANCE.showAd("ad_widget_10", new FeedAdCallback(fragment), new e1_2(8));
            }
            triggered = true;
        } else {
            // Once position 20 leaves the range the flag resets, so scrolling away and back shows
            // the ad again.
            triggered = false;
        }
    }
}
