/*
 * Shows one theme category as a two-column grid of themes fetched page by page, and fills the
 * grid's ad slots with feed ads. initData wires the adapter, the span lookup, load-more, item
 * clicks and a scroll listener. On the first page entry, reportPageEnter tops up the ad cache and
 * requests the first page. attachAdsToItems moves ads from adCache into items whose ad type is 1
 * and records in adStartIndex where the next scan starts; loadFeedAd refills the cache, and
 * adLoading keeps it to one ad request at a time.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import b6.AdManager;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.windchimeswidget.data.net.api.GetThemeListApi;
import com.bravotor.windchimeswidget.databinding.ThemeCategoryListLayoutBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.adapter.ThemeListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ThemeCategoryItemFragment extends BaseFragment<ThemeCategoryListLayoutBinding, MainActivity> {

    public ThemeListAdapter adapter;

    public long categoryId;

    public int page;


    public int pageSize;

    /**
     * page starts at 1, so the first request asks for page 1 with 10 items, and the first ad scan
     * starts at index 0.
     */
    public ThemeCategoryItemFragment() {
        page = 1;
        pageSize = 10;
        feedItems = new ArrayList<>();
        adStartIndex = 0;
        adCache = new ArrayList<>();
        adLoading = false;
    }

    /**
     * Leaves every field at its Java default: page and pageSize are 0 and the lists are null.
     */
    public ThemeCategoryItemFragment(int i) {}

    @Override
    public final String getPageKey() {
        return "ThemeCategoryItemFragment";
    }

    @Override
    public final String getBusinessId() {
        // categoryId is a primitive long, so an id that was never set reports "0".
        return String.valueOf(categoryId);
    }

    @Override
    public final String getPageHint() {
        return "主题标签分类列表页";
    }

    @Override
    public final void initData(Bundle bundle) {

        adapter = new ThemeListAdapter();

        // Two spans per row; the span lookup registered below decides which items take a full row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);


        BaseQuickAdapter baseAdapter = adapter;
        baseAdapter.setGridSpanSizeLookup(new ThemeCategoryEventListener(this));
        baseAdapter.getLoadMoreModule();
        adapter.getLoadMoreModule();
        // Span sizes, load-more and item clicks each get their own ThemeCategoryEventListener
        // instance.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new ThemeCategoryEventListener(this));
        adapter.setOnItemClickListener(new ThemeCategoryEventListener(this));

        // The scroll listener is given the same layout manager that the grid uses.
        binding.recyclerView.addOnScrollListener(new ThemeCategoryScrollListener(this, gridLayoutManager));

    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return ThemeCategoryListLayoutBinding.inflate(inflater);
    }

    /**
     * Feed广告相关
     */
    public List feedItems;

    public int adStartIndex;

    /**
     * Queue of loaded TTFeedAd objects; attachAdsToItems takes from the front, so ads are used in
     * the order they were added.
     */
    public ArrayList adCache;

    /**
     * Set when an ad request starts; while it is true, loadFeedAd returns without requesting.
     */
    public boolean adLoading;

    /**
     * Hands cached feed ads to the ad slots loaded since the last call and refills the cache when it runs low.
     */
    public static void attachAdsToItems(ThemeCategoryItemFragment fragment) {
        // Locks on the fragment itself, so callers that also synchronize on it cannot interleave
        // taking ads and updating adStartIndex.
        synchronized (fragment) {
            List items = fragment.adapter.getData();
            if (fragment.adCache == null) {
                fragment.adCache = new ArrayList<>();
            }
            int nextStart = items.size();
            // Example: adStartIndex is 0 and there are ten items with ad slots at 4 and 9, with
            // one cached ad. Slot 4 takes it, slot 9 stays empty and nextStart becomes 9. If both
            // slots were filled, nextStart would stay 10 and the next scan would cover only newly
            // appended items.
            for (int i = fragment.adStartIndex; i < items.size(); i++) {
                // Every item from adStartIndex on must be a ThemeData, otherwise the cast throws
                // ClassCastException.
                GetThemeListApi.ThemeData item = (GetThemeListApi.ThemeData) items.get(i);
                if (item != null) {
                    if (item.getAdType() == 1) {

                        if (item.getTtFeedAd() == null) {
                            if (!fragment.adCache.isEmpty()) {
                                item.setTtFeedAd((TTFeedAd) fragment.adCache.remove(0));
                            } else {
                                nextStart = Math.min(nextStart, i);
                            }
                        }
                    }
                }
            }
            // The next scan starts at the first ad slot left empty, so it is filled once more ads
            // arrive.
            fragment.adStartIndex = nextStart;
            // Rebinds the whole list because any slot in the scanned range may have changed.
            fragment.adapter.notifyDataSetChanged();
            // Below five cached ads the cache is refilled. loadFeedAd itself declines only above
            // five, so a cache of exactly five is refilled when loadFeedAd is called directly but
            // not from here.
            if (fragment.adCache == null || fragment.adCache.size() < 5) {
                fragment.loadFeedAd();
            }
        }
    }

    @Override
    public final void reportPageEnter(boolean isInit) {
        super.reportPageEnter(isInit);

        Log.i("测试页面生命周期", "onFragmentResume，主题分类ID：" + categoryId);

        // Only the first entry loads; later entries keep the current list and ad cache.
        if (isInit) {
            if (adCache.size() < 5) {
                loadFeedAd();
            }
            // Results arrive in ThemeListCallback, which receives the fragment's current page and
            // pageSize.
            GetThemeListApi.requestThemeCategoryList(categoryId, page, pageSize, new ThemeListCallback(this));
        }
    }

    public final void loadFeedAd() {
        // No ad is requested for a page that is hidden, detached or being removed, nor without a
        // host activity.
        if (isHidden() || isDetached() || isRemoving()) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (adCache == null) {
            adCache = new ArrayList();
        }
        // Stops once the cache holds more than five ads.
        if (adCache.size() > 5) {
            return;
        }
        if (adLoading) {
            return;
        }
        adLoading = true;

        // getDimension returns pixels as a float; the cast truncates them to whole pixels for the
        // ad size.
        int widthPx = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_305);
        int heightPx = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_127);

        AdManager.INSTANCE.loadFeedAd2(activity, "ad_widget_3", widthPx, heightPx, new FeedAdCallback(this));
    }


}
