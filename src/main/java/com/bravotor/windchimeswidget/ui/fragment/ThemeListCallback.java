/*
 * Fills the theme category list one page at a time. On page 1 it shows the empty view when there
 * is no data, or else replaces the feed items and the adapter list. On later pages it appends,
 * unless the fragment already holds total items. On both paths a null-backed placeholder fills
 * every row where the running count mod 11 is 10, and then ads are attached and the load-more
 * state is set.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.view.View;

import com.bravotor.windchimeswidget.data.net.api.GetThemeListApi;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public final class ThemeListCallback implements GetThemeListApi.DataCallback {
    public final ThemeCategoryItemFragment fragment;

    public ThemeListCallback(ThemeCategoryItemFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(List<GetThemeListApi.ThemeData> result, Integer total) {
        // The page number is read from the fragment, not held by this callback.
        if (fragment.page==1) {
            if (null == result || result.isEmpty()) {
                fragment.binding.emptyView.setVisibility(View.VISIBLE);
                // Returning here skips ad attachment and leaves the load-more state untouched.
                return;
            } else {
                fragment.binding.emptyView.setVisibility(View.GONE);
                fragment.feedItems.clear();
                // feedItems now refers to the result list itself, so later pages append into that
                // same list.
                fragment.feedItems = result;
                List<GetThemeListApi.ThemeData> newData = new ArrayList<>();
                int rowCount = 0;
                for (GetThemeListApi.ThemeData dto : result) {
                    // The placeholder takes the item's slot instead of being inserted, so newData
                    // has as many rows as result. Example: with 12 results, index 10 holds the
                    // placeholder.
                    if (rowCount % 11 == 10) {
                        newData.add(new GetThemeListApi.ThemeData(null));
                    } else {
                        newData.add(dto);
                    }
                    rowCount++;
                }
                fragment.adapter.setList(newData);
            }
        } else {
            // total is compared with feedItems, which counts results rather than adapter rows.
            // Reaching it ends load-more without adding this page.
            if (fragment.feedItems.size()>=total) {
                fragment.adapter.getLoadMoreModule().loadMoreEnd();
                return;
            } else {
                fragment.feedItems.addAll(result);
                // The count continues as if each earlier page were full. Example: page 3 with
                // pageSize 20 starts at 40, so the first placeholder falls at count 43.
                int itemCount = (fragment.page - 1) * fragment.pageSize;
                List<GetThemeListApi.ThemeData> newData = new ArrayList<>();
                for (GetThemeListApi.ThemeData dto : result) {
                    if (itemCount % 11 == 10) {
                        newData.add(new GetThemeListApi.ThemeData(null));
                    } else {
                        newData.add(dto);
                    }
                    itemCount++;
                }
                fragment.adapter.addData(newData);
            }
        }
        ThemeCategoryItemFragment.attachAdsToItems(fragment);
        // A page shorter than pageSize ends load-more, and otherwise the load completes so more
        // can be requested.
        if (result.size() < fragment.pageSize) {
            fragment.adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            fragment.adapter.getLoadMoreModule().loadMoreComplete();
        }
    }
    @Override
    public void onFailure(String error) {
        AppLogger.log("getThemeList 接口请求失败：",error,"BaseFragment");
        fragment.adapter.getLoadMoreModule().loadMoreFail();
    }
}
