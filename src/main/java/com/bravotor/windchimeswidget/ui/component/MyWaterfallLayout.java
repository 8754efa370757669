/*
 * A NestedScrollView that holds state for a six-column waterfall. The state is each column's total
 * height, the items already laid out, and views waiting to be added. setNewCacheList starts by
 * clearing all three collections. getItemList returns the live list itself, not a copy, so callers
 * that modify it change this layout's state.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class MyWaterfallLayout extends NestedScrollView {
    /**
     * Fixed at 6; the per-call height array in setNewCacheList is sized from this.
     */
    public final int columnCount = 6; // 列数
    public final ArrayList<Integer> columnHeights = new ArrayList<>(); // 存储每列的总高度
    public final ArrayList<Object> itemList = new ArrayList<>();  // 当前显示（已布局）数据
    public final ArrayList<View> pendingItems = new ArrayList<>(); // 待加载的View对象集合

    public MyWaterfallLayout(@NonNull Context context) {
        super(context);
    }

    public MyWaterfallLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWaterfallLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<Object> getItemList() {
        return itemList;
    }

    public void setWaterfallCallback(WaterfallCallback callback) {
    }

    /**
     * @param list 数据集合
     */
    public void setNewCacheList(List<Object> list) {
        int[] columnHeight = new int[columnCount]; // 记录每列的总高度

        // 全部清空
        itemList.clear();
        // All three collections are emptied together so heights, laid-out items and pending views
        // never describe different data sets.
        columnHeights.clear();
        pendingItems.clear();
        throw new NullPointerException();
    }
}
