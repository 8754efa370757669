/*
 * Extends PagerSnapHelper, so the choice of which page a fling lands on stays with the superclass,
 * while the scroll distance is always measured from the list's padded start edge. For START or TOP
 * gravity, findSnapView uses that same start-edge measure to pick the view.
 * calculateDistanceToFinalSnap then scrolls the picked view to offset zero. Any other gravity
 * picks the view nearest the centre but still aligns it to the start.
 */
package com.bravotor.windchimeswidget.utils;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list one page per fling, aligning the page to the start edge (Gravity.START for
 * horizontal lists, Gravity.TOP for vertical ones) instead of the centre.
 */
public class ScrollPageHelper extends PagerSnapHelper {
    /**
     * Read only by findSnapView; calculateDistanceToFinalSnap aligns to the start whatever this
     * holds.
     */
    public final int gravity;

    public ScrollPageHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Slot 0 is the horizontal offset and slot 1 the vertical one; an axis the layout cannot
        // scroll stays 0. For example, a decorated start of 340 with 16 px of padding gives 324, a
        // forward scroll of 324 px; a negative result scrolls back.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = OrientationHelper.createVerticalHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Any other gravity falls back to PagerSnapHelper's choice of the child closest to the
        // centre.
        if (gravity != Gravity.START && gravity != Gravity.TOP) {
            return super.findSnapView(layoutManager);
        }
        // A layout that scrolls both ways is measured horizontally only.
        OrientationHelper helper = layoutManager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
        View closest = null;
        // Starting at MAX_VALUE lets the first child win; the strict comparison keeps the earlier
        // child on a tie, and with no children the result is null.
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // With padding 0, children starting at -200 and 880 give distances 200 and 880, so the
            // first child is chosen.
            int distance = Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding());
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }
}
