/*
 * Builds one MyWidgetListFragment per FragmentPageInfo for a ViewPager2, copying the page's widget
 * size and title into the new fragment. pageInfos must be set before the pager asks for its item
 * count.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bravotor.windchimeswidget.ui.fragment.MyWidgetListFragment;

import app.wallpaper.listener.FragmentPageInfo;

import java.util.ArrayList;

public class MyWidgetPagerAdapter extends FragmentStateAdapter {
    //pager页面信息
    public ArrayList<FragmentPageInfo> pageInfos;

    public MyWidgetPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A fresh fragment is created on each call, so a page carries only the fields copied here
        // from its pageInfo.
        FragmentPageInfo pageInfo = pageInfos.get(position);
        MyWidgetListFragment fragment = new MyWidgetListFragment();
        fragment.widgetSize = -1;
        fragment.widgetSize = pageInfo.widgetSize;
        fragment.pageTitle = pageInfo.pageTitle;
        return fragment;
    }

    @Override
    public int getItemCount() {
        return pageInfos.size();
    }
}
