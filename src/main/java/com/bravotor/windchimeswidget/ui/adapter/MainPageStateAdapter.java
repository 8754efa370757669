/*
 * Serves a list of fragments supplied by the caller to a ViewPager2, one page per list entry.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class MainPageStateAdapter extends FragmentStateAdapter {

    /**
     * Must be assigned before the pager queries the adapter. createFragment returns these exact
     * instances by position, and getItemCount is the list's size.
     */
    public ArrayList<Fragment> fragments;

    public MainPageStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
