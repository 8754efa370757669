/*
 * Acts as the load-more, grid span and item click listener of a theme category page, reading and
 * updating the owning fragment's fields directly. Loading more first advances the fragment's page
 * counter and tops up ads when fewer than five are cached, then requests that page from
 * GetThemeListApi with a ThemeListCallback bound to the fragment.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.windchimeswidget.data.net.api.GetThemeListApi;
import com.bravotor.windchimeswidget.ui.activity.ThemeDetailActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import listener.SpanSizeProvider;

public final class ThemeCategoryEventListener implements OnLoadMoreListener, SpanSizeProvider, OnItemClickListener {
    public final ThemeCategoryItemFragment fragment;

    public ThemeCategoryEventListener(ThemeCategoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so once page 1 is shown the request goes out for page 2.
        fragment.page++;
        if (fragment.adCache.size() < 5) {
            fragment.loadFeedAd();
        }
        int tempPage = fragment.page;
        ThemeListCallback callback = new ThemeListCallback(fragment);
        GetThemeListApi.requestThemeCategoryList(
                fragment.categoryId,
                tempPage, fragment.pageSize, callback
        );
    }

    @Override
    public int getSpanSize(int i) {
        // Each adapter item supplies its own span, so entries can take different widths in the
        // grid.
        return fragment.adapter.getData().get(i).getSpanSize();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        ThemeCategoryItemFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getContext(), ThemeDetailActivity.class);
        // The id is read from fragment.feedItems at the tapped position, cast to ThemeData, and
        // passed to the detail screen under the key "themeId".
        intent.putExtra("themeId", ((GetThemeListApi.ThemeData) fragment.feedItems.get(i)).getId());
        fragment.startActivity(intent);
    }
}
