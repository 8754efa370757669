package com.bravotor.windchimeswidget.ui.activity.select_widget;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import listener.GridSpanLookup;
import listener.ViewClickRouter;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.ui.adapter.SelectWidgetListItemAdapter;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget55Provider;

import listener.ItemClickRouter;

import java.util.List;

/**
 * Picker for 5*5 widgets; only records stored with x=5, y=5 are listed.
 */
public class SelectWidget55Activity extends BaseSelectWidgetActivity {

  public static final int DEFAULT_POSITION = 0;

  public SelectWidgetListItemAdapter listAdapter;

  @Override
  public final void initView() {
    // 占比1/12
    binding.widgetList.setLayoutManager(new GridLayoutManager(this, 12));
    // item对应的布局
    listAdapter = new SelectWidgetListItemAdapter(R.layout.adapter_my_widget_item_6);
    // Set before setAdapter so the adapter already has it when the list binds its first items.
    listAdapter.setGridSpanSizeLookup(new GridSpanLookup(15));
    binding.widgetList.setAdapter(listAdapter);

    // The list starts hidden until onResume finds records for this size.
    binding.widgetList.setVisibility(View.GONE);
    binding.emptyView.rootView.setVisibility(View.VISIBLE);
    binding.emptyView.emptyButton.setOnClickListener(new ViewClickRouter(this, 15));

    listAdapter.setOnItemClickListener(new ItemClickRouter(this, 6));
  }

  @Override
  public final int getX() {
    return 5;
  }

  @Override
  public final int getY() {
    return 5;
  }

  @Override
  public final Class getProviderClass() {
    // Setup broadcasts from saveWidgetConfig go to this provider.
    return GeneralWidget55Provider.class;
  }

  @Override
  public final void showRecords(List<WidgetConfigDO> resList) {
    listAdapter.setList(resList);
  }

  @Override
  public void onSingleClick(View v) {
  }

  @Override
  public void onClick(View v) {
  }

  @Override
  public final String getPageHint() {
    return "组件选择5*5";
  }

  @Override
  public final String getPageKey() {
    return SelectWidget55Activity.class.getSimpleName();
  }
}
