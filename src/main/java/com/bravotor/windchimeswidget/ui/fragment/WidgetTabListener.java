/*
 * Handles the category tab bar and feed-ad loading for the widget fragment. Selecting a tab
 * scrolls the grid to that category's first row and, on tabs 2 and 5, requests the "ad_widget_9"
 * ad with a new listener as its host and callback. A loaded feed-ad list is appended to the
 * fragment's feedAdList and the rows are rebound.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.util.Log;
import android.view.ViewGroup;

import b6.AdManager;
import app.ad.EditHost;
import app.picker2.ListCallback;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetClassifyConfig;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

public final class WidgetTabListener implements OnTabSelectListener, EditHost, ListCallback {
    public final WidgetFragment fragment;

    public WidgetTabListener(WidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewGroup getContainer() {
        // No container is given to the ad host.
        return null;
    }

    @Override
    public void onTabReselect(int position) {
        Log.e("BaseFragment", "测试页面切换 onTabReselect：" + position);
    }

    @Override
    public void onListLoaded(List list) {
        WidgetFragment widgetFragment = this.fragment;
        // adLoading is cleared on every call, even for a null or empty list, which changes nothing
        // else.
        widgetFragment.adLoading = false;
        if (list != null && !list.isEmpty()) {
            Log.d("BaseFragment", "getFeedAdList= 信息流请求成功：" + list.size());
            // The list is created on first use; later batches are appended to it, not swapped in.
            if (widgetFragment.feedAdList == null) {
                widgetFragment.feedAdList = new ArrayList();
            }
            widgetFragment.feedAdList.addAll(list);
            // Rows are rebound only while the fragment has an activity and is visible; otherwise
            // the ads stay in feedAdList with no rebind.
            if (widgetFragment.activity == null) {
                return;
            }
            if (widgetFragment.isHidden() || widgetFragment.isDetached() || widgetFragment.isRemoving()) {
                return;
            }
            WidgetFragment.bindWidgetRows(widgetFragment);
        }
    }

    @Override
    public void onTabSelect(int position) {
        Log.e("BaseFragment", "测试页面切换 onTabSelect：" + position);
        WidgetFragment widgetFragment = this.fragment;
        GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO item = (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO) widgetFragment.classifyList.get(position);
        widgetFragment.gridLayoutManager.scrollToPositionWithOffset(item.getStartIndex(), 0);
        if ((position == 2 || position == 5) && !widgetFragment.isHidden() && !widgetFragment.isDetached() && !widgetFragment.isRemoving()) {
            AdManager.INSTANCE.showAd("ad_widget_9", new WidgetTabListener(widgetFragment), null);
        }
    }

    @Override
    public BaseActivity getActivity() {
        return fragment.activity;
    }
}
