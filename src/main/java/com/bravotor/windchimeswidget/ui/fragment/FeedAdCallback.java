/*
 * Receives a batch of feed ads and adds it to the owning theme fragment's ad cache. When the
 * fragment is still attached and visible, it asks the fragment to place the cached ads into its
 * list items. It also gives the fragment's activity as the host and returns no container view.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.util.Log;
import android.view.ViewGroup;

import app.ad.EditHost;
import app.picker2.ListCallback;

import com.bravotor.lib_base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdCallback implements ListCallback, EditHost {
    public final ThemeCategoryItemFragment fragment;
    public FeedAdCallback(ThemeCategoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseActivity getActivity() {
        return fragment.activity;
    }

    @Override
    public void onListLoaded(List adList) {
        // The flag is cleared before any check, so it is reset even when the result is null or
        // empty.
        fragment.adLoading = false;
        if (adList==null || adList.isEmpty()) {
            return;
        }
        Log.d("BaseFragment", "getFeedAdList= 信息流请求成功："+adList.size());
        // The cache is created on first use, and each batch is appended to the ads already held.
        if (fragment.adCache==null) {
            fragment.adCache = new ArrayList<>();
        }
        fragment.adCache.addAll(adList);
        if (fragment.activity == null) {
            return;
        }
        // When the fragment is hidden, detached or being removed, the ads stay in the cache but
        // are not attached here.
        if(fragment.isHidden()||fragment.isDetached()||fragment.isRemoving()) {
            return;
        }
        ThemeCategoryItemFragment.attachAdsToItems(fragment);
    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }
}
