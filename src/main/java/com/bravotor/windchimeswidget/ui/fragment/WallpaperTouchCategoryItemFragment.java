/*
 * Shows one category of touch wallpapers in a two-column grid, pages through them and fills
 * placeholder items with feed ads. fetchWallpaperList sends the request to
 * GetTouchWallpaperListApi with a WallpaperTouchLoadCallback, and the loading flag turns away a
 * second request while one is pending. Ads from AdManager are added to feedAdList. bindFeedAds
 * then hands them to list items whose adType is 1, resuming from adInsertPosition, and asks for
 * more ads once fewer than five remain.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import b6.AdManager;
import app.ad.AdListener;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetTouchWallpaperListApi;
import com.bravotor.windchimeswidget.databinding.FragmentWallpaperCategoryViewBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.adapter.WallpaperTouchImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * des:标签分类列表页
 */
public class WallpaperTouchCategoryItemFragment extends BaseFragment<FragmentWallpaperCategoryViewBinding, MainActivity> {
    public WallpaperTouchImageAdapter wallpaperAdapter;
    /* 分类ID*/
    public Long categoryId = -1L;
    public int startOffset = 0;
    public int pageSize = 10;
    // 加载状态：true为加载中，false为空闲
    public boolean loading = false;

    @Override
    public final FragmentWallpaperCategoryViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentWallpaperCategoryViewBinding.inflate(inflater);
    }

    @Override
    public final String getPageKey() {
        return "WallpaperCategoryItemFragment";
    }

    @Override
    public final String getPageHint() {
        return "壁纸标签分类列表页";
    }

    @Override
    public final String getBusinessId() {
        // With the default categoryId of -1 this reports "-1".
        return String.valueOf(categoryId);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        wallpaperAdapter = new WallpaperTouchImageAdapter();
        // Two columns; each item's span comes from the WallpaperTouchItemClickListener set as span
        // lookup below.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(wallpaperAdapter);

        binding.recyclerView.addOnScrollListener(new WallpaperTouchScrollListener(this, layoutManager));
        // Three separate WallpaperTouchItemClickListener objects, each built with this fragment,
        // serve as span lookup, load-more listener and item click listener.
        wallpaperAdapter.setGridSpanSizeLookup(new WallpaperTouchItemClickListener(this));
        wallpaperAdapter.getLoadMoreModule();
        wallpaperAdapter.getLoadMoreModule();
        wallpaperAdapter.getLoadMoreModule().setOnLoadMoreListener(new WallpaperTouchItemClickListener(this));
        wallpaperAdapter.setOnItemClickListener(new WallpaperTouchItemClickListener(this));
    }

    @Override
    public final void reportPageEnter(boolean isLazy) {
        super.reportPageEnter(isLazy);
        Log.i("测试页面生命周期", "onResume，壁纸分类ID：" + categoryId);
        // Cleared on every page enter, so a request still marked pending from an earlier visit
        // cannot block the new load.
        loading = false;
        // Only a lazy enter reloads, and always from page 1.
        if (isLazy) {
            fetchWallpaperList(1);
        }
    }

    /**
     * 获取最新的壁纸列表
     *
     * @param page 需要加载的页面编号
     */
    public final void fetchWallpaperList(int page) {
        if (loading) {
            Log.d("BaseFragment", "fetchWallpaperList 上个请求尚未结束，无法发起新的请求");
            return;
        }
        // Set before anything else can return; in this class only reportPageEnter clears it again.
        loading = true;
        if (activity == null) return;
        // Ads are topped up with each page so that placeholders in the new page have ads to take.
        if (feedAdList.size() < 5) {
            loadFeedAd();
        }
        // A page number of 1 or below starts the list over, so rowCount restarts at zero.
        if (page <= 1) {
            rowCount = 0;
        }
        // 回调监听器
        WallpaperTouchLoadCallback callback = new WallpaperTouchLoadCallback(WallpaperTouchCategoryItemFragment.this, page);
        // The callback is given the page number along with this fragment.
        GetTouchWallpaperListApi.fetchTouchWallpaperCategoryList(categoryId, page, pageSize, callback);
    }

    //获取信息流的广告
    public int adInsertPosition = 0;
    public boolean adLoading = false;
    public final void loadFeedAd() {
        // No ad is requested while the fragment is hidden, detached or being removed.
        if (isHidden() || isDetached() || isRemoving()) return;
        if (activity == null) return;
        if (feedAdList == null) {
            feedAdList = new ArrayList<>();
        }
        // Returns only when more than five ads are cached; both callers here already skip the call
        // at five or more.
        if (feedAdList.size() > 5) return;
        // adLoading keeps at most one ad request in flight, and both callbacks below clear it.
        if (adLoading) return;
        adLoading = true;
        // Slot "ad_widget_6", sized from the base_dp_305 and base_dp_127 dimension resources
        // converted to whole pixels.
        AdManager.INSTANCE.loadFeedAd2(
                activity,
                "ad_widget_6",
                (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_305),
                (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_127),
                new AdListener() {
                    @Override
                    public void onFeedAdLoadSuccess(@Nullable List<TTFeedAd> feedAd) {
                        // A result arriving after the fragment is hidden, detached or being
                        // removed is dropped; adLoading is cleared first so later requests can
                        // still go out.
                        adLoading = false;
                        if (isHidden() || isDetached() || isRemoving()) return;
                        AdListener.super.onFeedAdLoadSuccess(feedAd);
                        adLoading = false;
                        if (feedAd != null && !feedAd.isEmpty()) {
                            // New ads go to the front of the cache, and bindFeedAds takes from
                            // index 0, so the newest batch is used first.
                            feedAdList.addAll(0, feedAd);
                            bindFeedAds(WallpaperTouchCategoryItemFragment.this);
                        }
                    }

                    @Override
                    public void onFail() {
                        adLoading = false;
                        if (isHidden() || isDetached() || isRemoving()) return;
                        AdListener.super.onFail();
                        adLoading = false;
                    }
                }
        );
    }

    /**
     * Raw list of loaded TTFeedAd objects waiting for a placeholder; entries are cast when
     * removed.
     */
    public ArrayList feedAdList = new ArrayList();

    /**
     * Runs under the fragment's monitor, so concurrent bindFeedAds calls for the same fragment
     * take ads from the cache one after another.
     */
    public static void bindFeedAds(WallpaperTouchCategoryItemFragment fragment) {
        synchronized (fragment) {
            List<GetTouchWallpaperListApi.WallpaperTouchDataDTO> feedItems = fragment.wallpaperAdapter.getData();
            if (fragment.feedAdList == null) {
                fragment.feedAdList = new ArrayList<>();
            }
            int nextStart = feedItems.size();
            // Example: items 0 to 9 with placeholders at 3 and 7, one cached ad and
            // adInsertPosition 0: item 3 takes the ad, the cache is empty at 7, so nextStart
            // becomes 7 and the next bind resumes there.
            for (int i = fragment.adInsertPosition; i < feedItems.size(); i++) {
                GetTouchWallpaperListApi.WallpaperTouchDataDTO feedItem = feedItems.get(i);
                if (feedItem == null) continue;
                // Only placeholders with adType 1 that have no ad yet are filled; every other item
                // is passed over.
                if (feedItem.getAdType() != 1) continue;
                if (feedItem.getTtFeedAd() != null) continue;
                if (fragment.feedAdList.isEmpty()) {
                    nextStart = i;
                    break;
                }
                Object ttFeedAd = fragment.feedAdList.remove(0);
                feedItem.setTtFeedAd((TTFeedAd) ttFeedAd);
            }
            // Moves the scan start to the first placeholder left unfilled, or past every current
            // item when all were filled.
            fragment.adInsertPosition = nextStart;
            // The whole list is redrawn, since the filled items can sit anywhere after the old
            // start.
            fragment.wallpaperAdapter.notifyDataSetChanged();
            // The cache is refilled once fewer than five ads remain, keeping ads ready for the
            // next page.
            if (fragment.feedAdList == null || fragment.feedAdList.size() < 5) {
                fragment.loadFeedAd();
            }
        }
    }

    public int rowCount = 0;
}
