/*
 * Shows the saved widgets of one size as a grid, or an empty view when none are saved. Whoever
 * creates the fragment sets widgetSize (10, 20, 30, 40 or 50) and pageTitle before the view is
 * built. initData chooses the item layout and span lookup for that size and starts on the empty
 * view; each onResume reloads the matching records from MyAppDatabase and switches between the
 * grid and the empty view.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.databinding.FragmentMyWidgetListBinding;
import com.bravotor.windchimeswidget.ui.activity.ActivityClickListener;
import com.bravotor.windchimeswidget.ui.activity.MyWidgetActivity;
import com.bravotor.windchimeswidget.ui.adapter.MyWidgetListItemAdapter;

import java.util.List;

import app.sla.ServiceUtils;

public class MyWidgetListFragment extends BaseFragment<FragmentMyWidgetListBinding, MyWidgetActivity> {

    public String pageTitle;
    /**
     * Size code. Only 10, 20, 30, 40 and 50 build an adapter and load records; any other value
     * leaves the page on the empty view.
     */
    public int widgetSize;
    public MyWidgetListItemAdapter widgetAdapter;
    @Override
    public final String getPageHint() {
        return "我的组件列表页_" + pageTitle;
    }

    @Override
    public final String getPageKey() {
        return "MyWidgetListFragment";
    }

    @Override
    public final String getBusinessId() {
        // Reports the size code as the business ID, so a widgetSize of 30 gives "30".
        return String.valueOf(widgetSize);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentMyWidgetListBinding.inflate(inflater);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Items are laid out on a grid of 12 spans per row, arranged by the span lookup chosen for
        // the size below.
        binding.widgetList.setLayoutManager(new GridLayoutManager(getContext(), 12));
        //初始化组件适配器
        if (widgetSize == 10) {
            widgetAdapter = new MyWidgetListItemAdapter(R.layout.adapter_my_widget_item_4);
            widgetAdapter.setGridSpanSizeLookup(new listener.GridSpanLookup(5));
        } else if (widgetSize == 20) {
            widgetAdapter = new MyWidgetListItemAdapter(R.layout.adapter_my_widget_item_4);
            widgetAdapter.setGridSpanSizeLookup(new listener.GridSpanLookup(5));
        } else if (widgetSize == 30) {
            widgetAdapter = new MyWidgetListItemAdapter(R.layout.adapter_my_widget_item_4);
            widgetAdapter.setGridSpanSizeLookup(new listener.GridSpanLookup(6));
        } else if (widgetSize == 40) {
            widgetAdapter = new MyWidgetListItemAdapter(R.layout.adapter_my_widget_item_6);
            widgetAdapter.setGridSpanSizeLookup(new listener.GridSpanLookup(6));
        } else if (widgetSize == 50) {
            widgetAdapter = new MyWidgetListItemAdapter(R.layout.adapter_my_widget_item_9);
            widgetAdapter.setGridSpanSizeLookup(new listener.GridSpanLookup(6));
        }
        // An unknown size leaves widgetAdapter null, so the grid gets no adapter, no empty-view
        // button handler and no item click handler.
        if (widgetAdapter == null) {
            return;
        }
        binding.widgetList.setAdapter(widgetAdapter);
        // The page starts on the empty view; refreshWidgetList, run on resume, shows the grid once
        // records exist.
        binding.widgetList.setVisibility(View.GONE);
        binding.emptyView.rootView.setVisibility(View.VISIBLE);
        binding.emptyView.emptyButton.setOnClickListener(new ActivityClickListener(this, 1));
        //设置相关点击选项
        widgetAdapter.setOnItemChildClickListener(new ServiceUtils(this, 14));
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshWidgetList();
    }

    /**
     * 刷新组件列表数据
     */
    public final void refreshWidgetList() {
        // list stays null for an unknown size and takes the empty path below. widgetAdapter is
        // only used once a list has loaded, and a list can only load for a size that also built
        // the adapter.
        List<WidgetConfigDO> list = null;
        if (widgetSize == 10) {
            list = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordSuperSmall();
        } else if (widgetSize == 20) {
            list = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordSmall();
        } else if (widgetSize == 30) {
            list = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordMedium();
        } else if (widgetSize == 40) {
            list = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordBig();
        } else if (widgetSize == 50) {
            list = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordSuperBig();
        }
        if (list == null || list.isEmpty()) {
            binding.widgetList.setVisibility(View.GONE);
            binding.emptyView.rootView.setVisibility(View.VISIBLE);
        } else {
            binding.widgetList.setVisibility(View.VISIBLE);
            binding.emptyView.rootView.setVisibility(View.GONE);
            // setList replaces the adapter's items with the records just read, so rows removed
            // since the last resume disappear.
            widgetAdapter.setList(list);
        }
    }

}
