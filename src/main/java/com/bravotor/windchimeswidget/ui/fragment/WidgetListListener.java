/*
 * Handles the widget list reply for one category, known by both its id and its index in the
 * fragment's classifyList. On a code of 200 with rows, the rows are stored on every category with
 * that id. After both success and failure the grid is rebuilt through bindWidgetRows, and two
 * seconds later the next index is requested, so categories load in order. On success that holds
 * only if the fragment is not hidden, detached or being removed.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetClassifyConfig;

import java.util.Objects;

class WidgetListListener implements OnHttpListener<GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO> {
    final WidgetFragment fragment;
    final long widgetClassifyId;
    final int widgetClassifyIndex;

    public WidgetListListener(WidgetFragment fragment, long widgetClassifyId, int widgetClassifyIndex) {
        this.fragment = fragment;
        this.widgetClassifyId = widgetClassifyId;
        this.widgetClassifyIndex = widgetClassifyIndex;
    }

    /*接口加载成功，加载下一个分类列表*/
    void loadNextAfterSuccess(int widgetClassifyIndex) {
        fragment.loadClassifyWidgets(widgetClassifyIndex + 1);
    }

    /*接口加载失败，加载下一个分类列表*/
    void loadNextAfterFail(int widgetClassifyIndex) {
        fragment.loadClassifyWidgets(widgetClassifyIndex + 1);
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseFragment", "initWidgetList 接口请求失败：" + throwable);
        // A failed category is skipped after the same two-second delay, so one bad reply does not
        // stop the chain.
        fragment.binding.rcvWidgetList.postDelayed(() -> {
            loadNextAfterFail(widgetClassifyIndex);
        }, 2000);
        // The grid is still rebuilt, so waiting ads can be placed among the rows already loaded.
        WidgetFragment.bindWidgetRows(fragment);
    }

    @Override
    public void onHttpSuccess(@NonNull GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO result) {
        // Returning here also ends the chain, since no later category is requested.
        if (fragment.isHidden() || fragment.isDetached() || fragment.isRemoving()) return;
        Log.d("BaseFragment", "initWidgetList=" + widgetClassifyId + " 接口请求成功：" + new Gson().toJson(result));
        if (Integer.valueOf(result.getCode()).equals(200)) {
            try {
                // A null or empty row list keeps whatever widgets the category already held.
                if (result.getRows() != null && !result.getRows().isEmpty()) {
                    for (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO classify : fragment.classifyList) {
                        // getId can be null, as loadClassifyWidgets checks, so Objects.equals is
                        // used, with widgetClassifyId boxed to Long for the match.
                        if (!Objects.equals(classify.getId(), widgetClassifyId))
                            continue;
                        classify.setConfigList(result.getRows());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        fragment.binding.rcvWidgetList.postDelayed(() -> {
            loadNextAfterSuccess(widgetClassifyIndex);
        }, 2000);
        WidgetFragment.bindWidgetRows(fragment);
    }
}
