package app.tab.indicator;

import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.lib_base.component.CursorSlidingTabLayout;

/**
 * Keeps a CursorSlidingTabLayout's indicator in step with a ViewPager2. Scroll progress moves the
 * indicator between tabs, and a selected page updates the tab selection.
 */
public final class CursorTabPageListener extends ViewPager2.OnPageChangeCallback {
    public final CursorSlidingTabLayout tabLayout;

    public CursorTabPageListener(CursorSlidingTabLayout layout) {
        this.tabLayout = layout;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int pixelOffset) {
        CursorSlidingTabLayout layout = this.tabLayout;
        layout.currentTab = position;
        layout.currentPositionOffset = offset;
        layout.calcIndicatorRect();
        layout.invalidate();
    }

    @Override
    public final void onPageSelected(int position) {
        this.tabLayout.updateTabSelection(position);
    }
}
