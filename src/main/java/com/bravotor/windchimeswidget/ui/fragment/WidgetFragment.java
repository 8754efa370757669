/*
 * Shows the widget page: a horizontal strip of top categories, a tab bar of main categories and
 * one 12-column grid holding the widgets of every category in turn, with feed ads between rows.
 * Categories load one at a time. loadClassifyWidgets requests index n, and WidgetListListener
 * stores the reply on that category, rebuilds the grid through bindWidgetRows and asks for n+1 two
 * seconds later. bindWidgetRows moves ads from feedAdList into each category's own adList. It and
 * loadClassifyWidgets start a new ad load when fewer than five ads are cached.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import com.gyf.immersionbar.ImmersionBar;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import b6.AdManager;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetClassifyConfig;
import com.bravotor.windchimeswidget.databinding.FragmentWidgetBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.MyWidgetActivity;
import com.bravotor.windchimeswidget.ui.adapter.WidgetListItemAdapter;
import com.bravotor.windchimeswidget.ui.adapter.WidgetTopClassifyAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class WidgetFragment extends BaseFragment<FragmentWidgetBinding, MainActivity> {


    @Override
    public final String getPageKey() {
        return "WidgetFragment";
    }

    @Override
    public final String getPageHint() {
        return "组件页";
    }

    @Override
    public final void onPageVisible() {
        // llTopBar is registered as the title bar, so it is pushed down below the transparent
        // status bar.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        bar.titleBar(binding.llTopBar);
        bar.init();

    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        topClassifyAdapter = new WidgetTopClassifyAdapter();
        binding.rcvTopClassify.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rcvTopClassify.setAdapter(topClassifyAdapter);
        // 组件列表
        listItemAdapter = new WidgetListItemAdapter();
        // Twelve columns let widgets of different widths share a row; bindWidgetRows treats a row
        // as full once the col values reach 12, and spans come from WidgetSpanClickListener.
        gridLayoutManager = new GridLayoutManager(activity, 12);
        binding.rcvWidgetList.setLayoutManager(gridLayoutManager);
        binding.rcvWidgetList.setAdapter(listItemAdapter);
        listItemAdapter.setGridSpanSizeLookup(new WidgetSpanClickListener(WidgetFragment.this));
        binding.rcvWidgetList.addOnScrollListener(new WidgetScrollListener(WidgetFragment.this));
        // 事件监听
        listItemAdapter.setOnItemClickListener(new WidgetSpanClickListener(WidgetFragment.this));
        topClassifyAdapter.setOnItemClickListener(new WidgetClassifyClickListener(WidgetFragment.this));

        // 先获取顶部的大分类
        binding.tabWidgetClassify.setOnTabSelectListener(new WidgetTabListener(this));
        // This request starts the whole load chain; WidgetClassifyListener handles its reply.
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetWidgetClassifyConfig())
                .request(new WidgetClassifyListener(this));
        // 点击事件
        setOnViewClickListener(800, binding.ivHelpMe, binding.llMyWidget);
    }

    @Override
    public final FragmentWidgetBinding inflateBinding(LayoutInflater inflater) {
        return FragmentWidgetBinding.inflate(inflater);
    }

    public GridLayoutManager gridLayoutManager;
    public WidgetTopClassifyAdapter topClassifyAdapter;
    public WidgetListItemAdapter listItemAdapter;
    /**
     * Main categories in tab order; each entry also holds its loaded widgets, the ads assigned to
     * it and its start index in the grid.
     */
    public final ArrayList<GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO> classifyList = new ArrayList<>();

    /* 信息流广告*/
    public ArrayList feedAdList = new ArrayList();
    public boolean adLoading = false;

    public final void loadFeedAd() {
        if (isHidden() || isDetached() || isRemoving()) return;
        if (activity == null) return;
        if (feedAdList == null) {
            feedAdList = new ArrayList<>();
        }
        // Returns only above five cached ads; every caller here already checks for fewer than five
        // first.
        if (feedAdList.size() > 5) return;
        if (adLoading) return;
        adLoading = true;
        Log.d("BaseFragment", "前往请求信息流广告：");
        // Slot "ad_widget_3", sized from base_dp_305 and base_dp_127; the callback is a
        // WidgetTabListener, the same class that listens for tab selection.
        AdManager.INSTANCE.loadFeedAd2(
                activity,
                "ad_widget_3",
                (int) this.activity.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_305),
                (int) this.activity.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_127),
                new WidgetTabListener(this)
        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("测试页面生命周期", "onResume，组件分类ID：");
        // Rebuilds the grid one second after every resume, so ads that reached feedAdList in the
        // meantime get placed.
        binding.rcvWidgetList.postDelayed(() -> {
            bindWidgetRows(WidgetFragment.this);
        }, 1000);
    }

    /*初始化组件列表*/
    public final void loadClassifyWidgets(
            int widgetClassifyIndex
    ) {
        // Recorded before any check, so it keeps the requested index even on an early return, for
        // example one past the last category when the chain ends.
        this.selectedIndex = widgetClassifyIndex;
        if (isHidden() || isDetached() || isRemoving()) return;
        if (widgetClassifyIndex < 0 || widgetClassifyIndex >= classifyList.size()) return;
        final GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO config = classifyList.get(widgetClassifyIndex);
        if (config == null || config.getId() == null) return;
        if (feedAdList.size() < 5) {
            loadFeedAd();
        }
        // Only the first page of up to 80 widgets is fetched for each category.
        int pageNum = 1;
        int pageSize = 80;
        // The index travels with the request so that WidgetListListener can ask for the next
        // category.
        final long widgetClassifyId = config.getId();
        // 组件分类列表
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetClassifyWidgetListConfig(widgetClassifyId, pageNum, pageSize))
                .request(new WidgetListListener(WidgetFragment.this, widgetClassifyId, widgetClassifyIndex));
    }

    public int selectedIndex = -1;

    public static void bindWidgetRows(WidgetFragment fragment) {
        synchronized (fragment) {
            if (fragment.isHidden() || fragment.isDetached() || fragment.isRemoving()) return;
            ArrayList rows = new ArrayList();
            // Declared outside the category loop, so ad spacing counts rows from the previous ad,
            // not from the start of a category.
            int rowCount = 0;
            Iterator feedAdItor = fragment.feedAdList.iterator();
            for (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO classifyRowList : fragment.classifyList) {
                // Records where the category begins in the flat list, for example 7 for the second
                // category if the first produced seven entries including ads.
                classifyRowList.setStartIndex(rows.size());
                if (classifyRowList.getConfigList() == null) {
                    classifyRowList.setConfigList(new ArrayList<>());
                }
                // 当前行已占用的列数
                int col = 0;
                int adIndex = 0;
                for (int i = 0; i < classifyRowList.getConfigList().size(); i++) {
                    GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO rowsDTO = classifyRowList.getConfigList().get(i);
                    col += rowsDTO.getCol();
                    // The last widget of a category counts as a row even when that row is not
                    // full.
                    if (i == classifyRowList.getConfigList().size() - 1) {
                        // 一个分类结束
                        rowCount++;
                    }
                    rows.add(rowsDTO);
                    // A row closes once the summed col reaches 12 or more, for example widths
                    // 4+4+4 or 6+8.
                    if (col < 12) continue;
                    // 整行结束
                    rowCount++;
                    col = 0;
                    // An ad goes in after every fifth counted row, and the counter then restarts.
                    if (rowCount < 5) continue;
                    rowCount = 0;
                    // A cached ad is taken only when the category has no stored ad at adIndex, so
                    // ads already given to a category are reused on later rebuilds, not drawn
                    // again.
                    if (classifyRowList.getAdList() == null || adIndex >= classifyRowList.getAdList().size()) {
                        if (feedAdItor.hasNext()) {
                            TTFeedAd ad = (TTFeedAd) feedAdItor.next();
                            if (classifyRowList.getAdList() == null) {
                                classifyRowList.setAdList(new ArrayList<>());
                            }
                            classifyRowList.getAdList().add(ad);
                            feedAdItor.remove();
                        }
                    }
                    if (classifyRowList.getAdList() != null && adIndex < classifyRowList.getAdList().size()) {
                        // The ad gets its own RowsDTO entry, labelled "广告" plus its index within
                        // the category, such as "广告0".
                        rows.add(new GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO(classifyRowList.getAdList().get(adIndex), "广告" + adIndex));
                        adIndex++;
                        continue;
                    }
                }
            }
            // 绑定并加载
            if (fragment.isHidden() || fragment.isDetached() || fragment.isRemoving()) return;
            // setList replaces the whole grid with the rebuilt flat list.
            fragment.listItemAdapter.setList(rows);
            if (fragment.feedAdList == null || fragment.feedAdList.size() < 5) {
                fragment.loadFeedAd();
            }
        }
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.llMyWidget == view) {
            startActivity(new Intent(getContext(), MyWidgetActivity.class));
        } else if (binding.ivHelpMe == view) {
            // 帮助
        }
    }
}
