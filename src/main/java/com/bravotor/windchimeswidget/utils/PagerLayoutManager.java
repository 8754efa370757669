/*
 * Vertical LinearLayoutManager that snaps pages with a ScrollPageHelper. On attach to a
 * RecyclerView it keeps the view, attaches the helper and registers a child attach-state listener,
 * which detach removes again. Scroll calls record the last non-zero offset before delegating to
 * LinearLayoutManager.
 */
package com.bravotor.windchimeswidget.utils;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollActivity;

public class PagerLayoutManager extends LinearLayoutManager {
    public final int gravity;
    public ScrollPageHelper snapHelper;
    public RecyclerView recyclerView;
    /**
     * Last non-zero dy or dx passed to a scroll method; positive means scrolling toward later
     * items, and it stays 0 until the first scroll.
     */
    public int lastScrollDelta;


    public PagerLayoutManager(WallPaperScrollActivity context) {
        super(context, VERTICAL, false);
        // The only constructor fixes vertical orientation, so initSnapHelper always takes the
        // Gravity.TOP branch.
        gravity = VERTICAL;

        initSnapHelper();
    }

    public final void initSnapHelper() {
        switch (gravity) {
            case HORIZONTAL:
                //设置压左
                snapHelper = new ScrollPageHelper(Gravity.START);
                break;
            default:
                snapHelper = new ScrollPageHelper(Gravity.TOP);
        }
    }

    @Override
    public final void onAttachedToWindow(RecyclerView view) {
        if (view == null)
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Recreates the helper if the public field was cleared, since onScrollStateChanged calls
        // it without a null check.
        if (snapHelper == null) {
            initSnapHelper();
        }
        try {
            // Attaches only when the view has no fling listener yet; an IllegalStateException from
            // attaching is printed and ignored, leaving this helper unattached.
            if (recyclerView.getOnFlingListener() == null)
                snapHelper.attachToRecyclerView(recyclerView);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Paired with the removal in onDetachedFromWindow, so repeated attach and detach cycles do
        // not stack listeners.
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public final void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (recyclerView != null) {
            recyclerView.removeOnChildAttachStateChangeListener(attachStateListener);
        }
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
    }


    public final ChildAttachStateListener attachStateListener = new ChildAttachStateListener(this);

    @Override
    public final void onScrollStateChanged(int state) {

        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE://滚动停止
                View viewIdle = snapHelper.findSnapView(this);
                if (viewIdle != null)
                    getPosition(viewIdle);
                getChildCount();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING://目标位置
                View viewSelect = snapHelper.findSnapView(this);
                if (viewSelect != null)
                    getPosition(viewSelect);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING://正在拖拽
                View viewDrag = snapHelper.findSnapView(this);
                if (viewDrag != null)
                    getPosition(viewDrag);
                break;
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no children or a zero offset, nothing scrolls and 0 is returned without touching
        // lastScrollDelta. For example, dy 35 with children present stores 35 and delegates.
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int delta = dy;
        if (delta != 0) {
            lastScrollDelta = delta;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
