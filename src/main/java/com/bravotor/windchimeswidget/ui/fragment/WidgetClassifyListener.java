/*
 * Handles the reply to WidgetFragment's category config request. When the code is 200 it fills the
 * top strip adapter, adds one tab per default category and replaces the fragment's classifyList
 * with those categories. It then selects the first tab and loads the widgets of category 0, which
 * starts the chain that WidgetListListener carries on. Failures are only logged, and any exception
 * while binding is printed, not thrown.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetClassifyConfig;

// 顶部的分类
class WidgetClassifyListener implements OnHttpListener<GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO> {
    final WidgetFragment fragment;

    public WidgetClassifyListener(WidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseFragment", "initWidgetClassify 接口请求失败：" + throwable);
    }

    @Override
    public void onHttpSuccess(@NonNull GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO result) {
        Log.d("BaseFragment", "initWidgetClassify 接口请求成功：" + new Gson().toJson(result));
        // Any code other than 200 leaves the page as it was.
        if (result.getCode() != 200) return;
        try {
            // 先绑定顶部的数据
            fragment.topClassifyAdapter.setList(result.getTopList());
            // 在绑定大分类
            for (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO config : result.getDefaultList()) {
                fragment.binding.tabWidgetClassify.addTab(config.getName());
            }
            // Cleared before refilling, so a repeated reply does not leave duplicate categories in
            // the list.
            fragment.classifyList.clear();
            fragment.classifyList.addAll(result.getDefaultList());
            // Skipped when no tab exists, for example when the default list is empty.
            if (fragment.binding.tabWidgetClassify.getTabCount() > 0) {
                fragment.binding.tabWidgetClassify.setCurrentTab(0);
            }
            // Starts the chain at index 0; with an empty classifyList, loadClassifyWidgets returns
            // at once.
            fragment.loadClassifyWidgets(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
