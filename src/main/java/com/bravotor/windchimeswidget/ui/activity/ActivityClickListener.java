/*
 * Routes a view click to one of three behaviours chosen by mode, casting the untyped target to the
 * type that mode expects. Modes 0 and 1 restart MainActivity as a fresh task, from
 * MyWallpaperActivity or from MyWidgetListFragment, and tag the intent with the source page. Any
 * other mode treats target as a CursorSlidingTabLayout and turns a click on one of its tab views
 * into a tab selection or reselection. If target does not match the mode, the cast throws
 * ClassCastException at click time.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.view.View;

import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import com.bravotor.windchimeswidget.ui.fragment.MyWidgetListFragment;

/**
 * 多处共用的点击监听，按 mode 分派到对应的目标对象。
 */
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Typed as Object because each mode casts it differently, so a mismatched pairing is only
     * caught when a click arrives.
     */
    public final Object target;
    public final int mode;

    public ActivityClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Intent updateIntent = new Intent(((MyWallpaperActivity) target), MainActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity in the existing task, so
                // MainActivity becomes the only screen and Back does not return here.
                updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Modes 0 and 1 send the same srcPage value.
                updateIntent.putExtra("srcPage", "MyWidgetListFragment");
                ((MyWallpaperActivity) target).startActivity(updateIntent);
                break;
            }
            case 1: {
                Intent updateIntent = new Intent(((MyWidgetListFragment) target).getContext(),
                        MainActivity.class);
                updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                updateIntent.putExtra("srcPage", "MyWidgetListFragment");
                ((MyWidgetListFragment) target).startActivity(updateIntent);
                break;
            }
            default: {
                // The tab position is the clicked view's index among the tab container's children;
                // -1 means the view is not a direct child, and the click is then ignored.
                int position = ((CursorSlidingTabLayout) target).tabsContainer.indexOfChild(view);
                if (position != -1) {
                    // Without a pager, a tab is only selected when onTabSelectListener is set;
                    // clicking the current tab reselects it.
                    if (((CursorSlidingTabLayout) target).viewPager == null) {
                        boolean bl = position == ((CursorSlidingTabLayout) target).currentTab;
                        if (((CursorSlidingTabLayout) target).onTabSelectListener != null) {
                            if (bl) {
                                ((CursorSlidingTabLayout) target).onTabSelectListener.onTabReselect(position);
                            } else {
                                ((CursorSlidingTabLayout) target).selectTab(position, true);
                            }
                        }
                    } else {
                        // With a pager, the pager's current item decides between select and
                        // reselect rather than currentTab; for example, tapping tab 2 while item 2
                        // is showing only fires onTabReselect(2).
                        boolean bl = ((CursorSlidingTabLayout) target).viewPager.getCurrentItem() != position;
                        if (bl) {
                            // With snapOnTabClick the pager jumps without the page-scroll
                            // animation; otherwise setCurrentItem animates to the page.
                            if (((CursorSlidingTabLayout) target).snapOnTabClick) {
                                ((CursorSlidingTabLayout) target).viewPager.setCurrentItem(position, false);
                            } else {
                                ((CursorSlidingTabLayout) target).viewPager.setCurrentItem(position);
                            }
                            if (((CursorSlidingTabLayout) target).onTabSelectListener != null) {
                                ((CursorSlidingTabLayout) target).onTabSelectListener.onTabSelect(position);
                            }
                        } else if (((CursorSlidingTabLayout) target).onTabSelectListener != null) {
                            ((CursorSlidingTabLayout) target).onTabSelectListener.onTabReselect(position);
                        }
                    }
                }
                break;
            }
        }
    }
}
