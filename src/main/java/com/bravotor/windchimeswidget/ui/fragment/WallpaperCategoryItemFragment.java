/*
 * Shows one wallpaper category as a three-column grid loaded page by page, and categoryType (0 or
 * 1) chooses between the live and static wallpaper APIs. The loading flag lets fetchWallpapers run
 * only one page request at a time; reportPageEnter clears it and, on first entry, asks for page 1.
 * For static wallpapers the feed-ad cache is topped up before each page request. attachAdsToItems
 * puts cached ads into items whose ad type is 1, loadFeedAd refills the cache, and adLoading keeps
 * it to one ad request at a time.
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
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;
import com.bravotor.windchimeswidget.databinding.FragmentWallpaperCategoryViewBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.adapter.WallpaperImageAdapter;

import java.util.ArrayList;
import java.util.List;

import app.sla.ServiceUtils;

public class WallpaperCategoryItemFragment extends BaseFragment<FragmentWallpaperCategoryViewBinding, MainActivity> {
    public WallpaperImageAdapter adapter;

    /**
     * Boxed Long: -1 after the no-argument constructor and null after the int one, which
     * getBusinessId then reports as "null".
     */
    public Long categoryId;

    /**
     * Starts at 0, while the first fetch asks for page 1.
     */
    public int currentPage;

    public int pageSize;


    /**
     * 0 selects the live wallpaper API and 1 the static one; with any other value fetchWallpapers
     * requests nothing.
     */
    public int categoryType;

    /**
     * True while a page request is in flight; fetchWallpapers refuses new requests until it is
     * cleared.
     */
    public boolean loading;

    public WallpaperCategoryItemFragment() {
        categoryId = -1L;
        currentPage = 0;
        pageSize = 10;
        categoryType = 0;
        loading = false;
        adCache = new ArrayList<>();
        adLoading = false;
        adStartIndex = 0;
    }

    /**
     * Leaves every field at its Java default: categoryId and adCache are null and pageSize is 0.
     */
    public WallpaperCategoryItemFragment(int i) {}

    @Override
    public final String getPageKey() {
        return "WallpaperCategoryItemFragment";
    }

    @Override
    public final String getBusinessId() {
        return String.valueOf(categoryId);
    }

    @Override
    public final String getPageHint() {
        return "壁纸标签分类列表页";
    }

    @Override
    public final void initData(Bundle bundle) {

        WallpaperImageAdapter adapterNew = new WallpaperImageAdapter();

        adapter = adapterNew;

        // Three spans per row; the span lookup set below decides which items take more than one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new WallpaperScrollListener(this, gridLayoutManager));

        BaseQuickAdapter baseAdapter = adapter;
        baseAdapter.setGridSpanSizeLookup(new WallpaperItemClickListener(this));
        baseAdapter.getLoadMoreModule();
        adapter.getLoadMoreModule();
        // Span sizes, load-more and item clicks each get their own WallpaperItemClickListener
        // instance.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new WallpaperItemClickListener(this));
        adapter.setOnItemClickListener(new WallpaperItemClickListener(this));

    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentWallpaperCategoryViewBinding.inflate(inflater);
    }


    @Override
    public final void reportPageEnter(boolean isInit) {
        super.reportPageEnter(isInit);

        Log.i("测试页面生命周期", "onResume，壁纸分类ID：" + categoryId);
        // Clears loading on every entry, so a flag left set by an earlier fetch does not block new
        // requests after the page returns.
        loading = false;
        if (isInit) {
            fetchWallpapers(1);
        }
    }

    public final void fetchWallpapers(int page) {

        if (loading) {
            Log.d("BaseFragment", "fetchWallpaperList 上个请求尚未结束，无法发起新的请求");
            return;
        }

        // Set before the activity check. Returning there, or having a categoryType other than 0 or
        // 1, leaves loading true until reportPageEnter clears it.
        loading = true;


        if (activity == null) {
            return;
        }

        // Reads the current page size and id once, and the request uses those values.
        int pageSize = this.pageSize;
        Long id = this.categoryId;

        if (categoryType == 0) {
            // Live wallpapers skip the ad cache; the callback also receives the requested page
            // number.
            GetLiveWallpaperListApi.fetchLiveWallpaperCategoryList(id, page, pageSize, new LiveWallpaperLoadCallback(this, page));
        } else if (categoryType == 1) {

            // Only the static list reserves ads; below five cached ads the cache is refilled
            // before the page arrives.
            if (adCache.size() < 5) {
                loadFeedAd();
            }

            GetWallpaperListApi.fetchWallpaperCategoryList(id, page, pageSize, new WallpaperLoadCallback(this, page));
        }
    }

    /**
     * Feed广告相关
     */
    public int adStartIndex;

    public ArrayList adCache;

    public boolean adLoading;

    /**
     * Hands cached feed ads to the ad slots loaded since the last call and refills the cache when it runs low.
     */
    public static void attachAdsToItems(WallpaperCategoryItemFragment fragment) {
        // Same lock as the theme list: callers that synchronize on the fragment cannot interleave
        // taking ads and updating adStartIndex.
        synchronized (fragment) {
            List items = fragment.adapter.getData();
            if (fragment.adCache == null) {
                fragment.adCache = new ArrayList<>();
            }
            int nextStart = items.size();
            for (int i = fragment.adStartIndex; i < items.size(); i++) {
                // Items from adStartIndex on must be WallpaperDataDTO, otherwise the cast throws
                // ClassCastException.
                GetWallpaperListApi.WallpaperDataDTO item = (GetWallpaperListApi.WallpaperDataDTO) items.get(i);
                if (item != null) {
                    if (item.getAdType() == 1) {

                        // Only empty ad slots take an ad, and a slot that already holds one keeps
                        // it. Example: with two cached ads and slots at 3, 6 and 8 from
                        // adStartIndex 0, slots 3 and 6 are filled and slot 8 stays empty and
                        // becomes the next start.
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
            fragment.adapter.notifyDataSetChanged();
            // Refills below five cached ads; loadFeedAd itself declines only above five.
            if (fragment.adCache == null || fragment.adCache.size() < 5) {
                fragment.loadFeedAd();
            }
        }
    }

    public final void loadFeedAd() {
        // Requests nothing while the page is hidden, detached, being removed or without an
        // activity. It also requests nothing above five cached ads or while a request is pending.
        if (isHidden() || isDetached() || isRemoving()) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (adCache == null) {
            adCache = new ArrayList();
        }
        if (adCache.size() > 5) {
            return;
        }
        if (adLoading) {
            return;
        }
        adLoading = true;


        // Converts the two dimension resources to whole pixels for the requested ad size.
        int widthPx = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_305);
        int heightPx = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_127);

        AdManager.INSTANCE.loadFeedAd2(activity, "ad_widget_6", widthPx, heightPx, new ServiceUtils(this, 17));
    }

}
