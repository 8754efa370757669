package app.tab.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bravotor.lib_base.component.CursorSlidingTabLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Runs when a tab switch animation ends. It snaps the layout's indicator onto the target tab,
 * redraws, updates the selection and optionally tells the layout's OnTabSelectListener.
 */
public final class TabAnimationEndListener extends AnimatorListenerAdapter {
    public final CursorSlidingTabLayout tabLayout;
    public final int position;
    public final boolean notify;

    public TabAnimationEndListener(CursorSlidingTabLayout layout, int position, boolean notifyListener) {
        this.tabLayout = layout;
        this.position = position;
        this.notify = notifyListener;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        super.onAnimationEnd(animator, isReverse);
        CursorSlidingTabLayout layout = this.tabLayout;
        // The offset is reset to zero so the indicator rests exactly on the target tab rather than
        // partway toward the next one, before the rectangle is recalculated.
        layout.currentPositionOffset = 0.0f;
        int tabIndex = this.position;
        layout.currentTab = tabIndex;
        layout.calcIndicatorRect();
        layout.invalidate();
        layout.updateTabSelection(tabIndex);
        // With notify false, or with no listener set, the selection changes without a callback.
        if (this.notify) {
            OnTabSelectListener listener = layout.onTabSelectListener;
            if (listener != null) {
                listener.onTabSelect(tabIndex);
            }
        }
    }
}
