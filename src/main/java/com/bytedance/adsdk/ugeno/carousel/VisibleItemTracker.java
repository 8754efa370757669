/*
 * Tracks which Selectable carousel holder is current and drives its activate and deactivate calls.
 * After scrolling stops, checkAndUpdateCurrentItem collects holders at least 60% visible and picks
 * the one whose center is nearest a line at heightPixels / 2.3 from the top of the screen. If that
 * choice differs from the previous one, the old item is deactivated first. During scrolling,
 * checkCurrentItem only deactivates the current item once it drops below the threshold and keeps
 * it as current.
 */
package com.bytedance.adsdk.ugeno.carousel;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

import java.util.LinkedHashMap;
import java.util.Map;

public class VisibleItemTracker {
    /**
     * Null until an update finds a visible holder; set back to null, after deactivating the old
     * one, when an update finds none.
     */
    public CarouselAdapter.Selectable currentItem;

    public void checkCurrentItem() {
        if (currentItem == null || currentItem.getView() == null)
            return;
        // 检查当前项是否仍然足够可见
        if (!isVisibleEnough(currentItem.getView()))
            currentItem.deactivate(); // 如果不够可见，停用项
    }

    public void checkAndUpdateCurrentItem(RecyclerView recyclerView) {
        // 确保 RecyclerView 使用的是 LinearLayoutManager
        s layoutManager = null;
        if (recyclerView.getLayoutManager() instanceof s) {
            layoutManager = (s) recyclerView.getLayoutManager();
        }
        // Any other layout manager leaves the current item unchanged.
        if (layoutManager == null) return;

        int firstVisibleItem = layoutManager.o(); // 第一个可见项的位置
        int lastVisibleItem = layoutManager.ig();   // 最后一个可见项的位置

        // 收集所有满足 Selectable 并且有足够的可见范围的项
        Map<Integer, CarouselAdapter.Selectable> visibleSelectables = new LinkedHashMap<>();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            RecyclerView.k viewHolder = recyclerView.p(i);
            // Holders that are not Selectable, such as PlaceholderViewHolder, are skipped.
            if (viewHolder instanceof CarouselAdapter.Selectable) {
                CarouselAdapter.Selectable selectable = (CarouselAdapter.Selectable) viewHolder;
                View view = selectable.getView();
                if (view != null && isVisibleEnough(view)) {
                    visibleSelectables.put(i, selectable);
                }
            }
        }

        int minDistance = Integer.MAX_VALUE;
        CarouselAdapter.Selectable closestSelectable = null;

        for (Map.Entry<Integer, CarouselAdapter.Selectable> entry : visibleSelectables.entrySet()) {
            View view = entry.getValue().getView();
            Context context = view.getContext();
            // e.g. a 2300 px tall display gives a line at 1000 px; a view with top 900 and height
            // 300 has center 1050, so its distance is 50.
            int screenHeight = (int) (context.getResources().getDisplayMetrics().heightPixels / 2.3);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int top = location[1];
            int center = top + view.getHeight() / 2;

            int distance = Math.abs(center - screenHeight);

            // Strict less-than keeps the lowest position on a tie, since the map iterates in
            // insertion order.
            if (distance < minDistance) {
                closestSelectable = entry.getValue();
                minDistance = distance;
            }
        }

        if (currentItem != closestSelectable) {
            if (currentItem != null) {
                currentItem.deactivate();
            }
            currentItem = closestSelectable;
        }

        // activate runs on every update, even when the current item is unchanged, so listeners may
        // see repeated activations.
        if (currentItem != null) {
            currentItem.activate();
        }
    }

    /**
     * Same check as ItemVisibilityListener.isHalfVisible but with a 60% threshold; e.g. 150 of 300
     * px visible gives 50 and fails.
     */
    public static boolean isVisibleEnough(View view) {
        if (!view.getLocalVisibleRect(new Rect()) || view.getVisibility() != View.VISIBLE) {
            return false; // 检查视图是否可见
        }

        Rect localVisibleRect = new Rect();

        int visibilityPercentage = -1;
        if (view.getLocalVisibleRect(localVisibleRect) && view.getMeasuredHeight() > 0) {
            visibilityPercentage = localVisibleRect.height() * 100 / view.getMeasuredHeight();
        }

        return visibilityPercentage >= 60; // 可见度阈值
    }
}
