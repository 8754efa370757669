/*
 * A FrameLayout wrapping one scrollable child inside a ViewPager2. It finds the nearest ViewPager2
 * ancestor and, on each intercept pass, decides whether the pager may take the gesture. On
 * ACTION_DOWN it records the start point and blocks parent interception. On ACTION_MOVE past the
 * touch slop, perpendicular gestures are released to the parents. Parallel gestures stay with the
 * child only while the child can still scroll that way. The host returns FrameLayout's default
 * intercept result, so the decisions act only on the parents.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 包裹可滑动子视图，协调其与外层ViewPager2之间的触摸事件拦截
 */
public class NestedScrollableHost extends FrameLayout {

    /**
     * Coordinates of the last ACTION_DOWN; ACTION_MOVE measures displacement from these.
     */
    public float touchStartX = 0;
    public float touchStartY = 0;
    // 获取系统定义的最小滑动距离（唤起滑动的阈值）
    public final int touchSlop;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only the first child is consulted; any further children are ignored.
     */
    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Walks up the view tree and returns null when no ViewPager2 ancestor exists.
     */
    private ViewPager2 getParentViewPager() {
        ViewParent v = getParent();
        while (v != null && !(v instanceof ViewPager2)) {
            v = v.getParent();
        }
        return (ViewPager2) v;
    }

    private void handleInterceptTouchEvent(MotionEvent event) {
        ViewPager2 orientation = getParentViewPager();

        // Outside a ViewPager2, touches are left entirely to default handling.
        if (orientation == null) return;

        int orientationVal = orientation.getOrientation();

        // Early return if child can't scroll in same direction as parent
        if (!canScrollInDirection(orientationVal, -1f) && !canScrollInDirection(orientationVal, 1f)) {
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getX();
            touchStartY = event.getY();
            // 当手指按下时，设置禁止父view的拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - touchStartX;
            float dy = event.getY() - touchStartY;
            boolean isVpHorizontal = orientationVal == ViewPager2.ORIENTATION_HORIZONTAL;
            // 沿ViewPager2方向的位移按一半计算
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);
            // Both values must strictly exceed the slop; smaller moves keep the blocking set on
            // ACTION_DOWN.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canScrollInDirection(orientationVal, isVpHorizontal ? dx : dy)) {
                        // Child can scroll, disallow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    /**
     * 通过子view的canScrollHorizontally或canScrollVertically
     * 判断是否到达边界
     */
    public final boolean canScrollInDirection(int orientation, float delta) {
        // The sign is flipped because a finger moving right or down (positive delta) scrolls
        // content toward the start, direction -1. A zero delta gives direction 0.
        int direction = (int) -Math.signum(delta);
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                return getChild() != null && getChild().canScrollHorizontally(direction);
            case ViewPager2.ORIENTATION_VERTICAL:
                return getChild() != null && getChild().canScrollVertically(direction);
            default:
                // Only the two ViewPager2 orientations are accepted; any other value throws.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs before the default decision, so the parent's disallow flag is set for this event
        // before the framework acts on it.
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }
}
