// Stand-in for SmartRefreshLayout 1.x: a FrameLayout that calls onLoadMore once its RecyclerView is scrolled (or dragged) to the end, until finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnLoadMoreListener loadMoreListener;
    private boolean loading, noMoreData;
    private long loadMoreStartTime;
    private RecyclerView list;
    private float downX, downY;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dx > 0 || dy > 0) checkEnd();
        }
    };

    public SmartRefreshLayout(Context context) { super(context); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** This stand-in has no pull-to-refresh, so refresh is always off whatever is asked. */
    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Ends loading no sooner than one second after it started; no load-more is triggered after this. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        long wait = Math.max(0, 1000 - (System.currentTimeMillis() - loadMoreStartTime));
        postDelayed(() -> loading = false, wait);
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (list == null) {
            list = findList(child);
            if (list != null) list.addOnScrollListener(scrollListener);
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A drag further towards the end when the list is already at its end also asks for more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (downY - ev.getY() > slop || downX - ev.getX() > slop) checkEnd();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void checkEnd() {
        if (list == null || loadMoreListener == null || loading || noMoreData) return;
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return;
        if (list.canScrollVertically(1) || list.canScrollHorizontally(1)) return;
        loading = true;
        loadMoreStartTime = System.currentTimeMillis();
        loadMoreListener.onLoadMore(this);
    }
}
