/*
 * Resets the widget screen's multi-selection whenever the pager lands on a new page, then asks
 * that page's list to reload.
 */
package com.bravotor.windchimeswidget.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.fragment.MyWidgetListFragment;

public final class MyWidgetPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MyWidgetActivity activity;

    public MyWidgetPageChangeListener(MyWidgetActivity myWidgetActivity) {
        activity = myWidgetActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.selectedItems.clear();
        activity.binding.ivCheckAll.setImageResource(R.drawable.icon_un_check_all);
        // Looks the page up by the tag FragmentStateAdapter gives its fragments, "f" plus the item
        // id, using the pager's current item; if that page has not been created yet, nothing is
        // refreshed.
        Fragment currentFragment = activity.getSupportFragmentManager().findFragmentByTag("f" + activity.binding.vpWidgetContent.getCurrentItem());
        if (currentFragment != null) {
            ((MyWidgetListFragment) currentFragment).refreshWidgetList();
        }
    }
}
