/*
 * Turns RecyclerView scroll events into item-level callbacks. When scrolling settles it reports a
 * range of positions as visible, asks the tracker to pick and activate the current item, and
 * signals when the last item is reached. During scrolling it only rechecks whether the current
 * item is still visible. Both overrides cast the layout manager to s.
 */
package com.bytedance.adsdk.ugeno.carousel;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

public abstract class ItemVisibilityListener extends RecyclerView.q {
    /**
     * Remembered between events; the range reported as visible runs from it, or a lower first
     * position, up to lastVisible.
     */
    public int lastFirstPosition;
    /**
     * True only when the most recent scroll had a positive dy.
     */
    public boolean scrollingForward;
    public VisibleItemTracker tracker;

    /**
     * True when the view is shown and at least half its measured height is locally visible, e.g.
     * 120 of 200 px gives 60 and passes; a null or unmeasured view fails.
     */
    public static boolean isHalfVisible(final View view) {
        if(view == null) return false;
        if(!view.getLocalVisibleRect(new Rect()) || view.getVisibility() != View.VISIBLE)
            return false;
        Rect localVisibleRect = new Rect();
        int visibilityPercentage = -1;
        if (view.getLocalVisibleRect(localVisibleRect) && view.getMeasuredHeight() > 0) {
            visibilityPercentage = localVisibleRect.height() * 100 / view.getMeasuredHeight();
        }
        return visibilityPercentage >= 50;
    }

    @Override
    public final void dq(RecyclerView recyclerView, final int newScrollState) {
        super.dq(recyclerView, newScrollState);

        s layoutManager = (s)recyclerView.getLayoutManager();
        // 0 表示滚动已停止
        if(newScrollState == 0) {
            int firstVisible = layoutManager.ig();
            int firstPos = Math.min(lastFirstPosition, firstVisible);
            // If the view at firstVisible is under half visible, the position before it counts
            // instead; e.g. lastFirstPosition 2 and firstVisible 5 fully shown reports 2 to 5,
            // then stores 5.
            int lastVisible = !isHalfVisible(layoutManager.d(firstVisible))?firstVisible - 1 : firstVisible;
            int lastPos = Math.max(0, Math.max(lastVisible, lastFirstPosition));
            for (int i = firstPos; i <= lastPos; i++) {
                onItemVisible(i, layoutManager.d(i));
            }
            lastFirstPosition = lastVisible;

            int count = layoutManager.op();
            tracker.checkAndUpdateCurrentItem(recyclerView);

            // Fires when lastVisible equals count - 1 after a forward scroll, or whenever count is
            // 1.
            if(lastVisible == count - 1 && scrollingForward || count == 1)
                onLastItemReached();
        }
        onScrollStateChanged(recyclerView, newScrollState);
    }

    @Override
    public final void dq(RecyclerView recyclerView, int dx, int dy) {
        super.dq(recyclerView, dx, dy);

        // Visibility is reported during scrolling only for events with dy of 0, starting from the
        // position o() returns.
        if(dy == 0) {
            s layoutManager = (s)recyclerView.getLayoutManager();
            lastFirstPosition = layoutManager.o();
            int firstVisInd = layoutManager.ig();
            int lastVisible = !isHalfVisible(layoutManager.d(firstVisInd)) ? firstVisInd - 1 : firstVisInd;
            int lastPos = Math.max(0, Math.max(lastVisible, lastFirstPosition));
            for(int i = lastFirstPosition; i <= lastPos; i++)
                onItemVisible(i, layoutManager.d(i));
        }

        scrollingForward = dy > 0;

        // Every scroll rechecks the current item, deactivating it once it falls below the
        // tracker's 60% threshold.
        tracker.checkCurrentItem();
        onScrolled(dx, dy);
    }

    public abstract void onScrollStateChanged(RecyclerView recyclerView, int newState);
    public abstract void onItemVisible(int ind, View itemView);
    public abstract void onLastItemReached();
    public abstract void onScrolled(int dx, int dy);
}
