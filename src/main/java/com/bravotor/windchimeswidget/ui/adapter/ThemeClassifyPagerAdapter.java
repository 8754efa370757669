/*
 * Supplies a ViewPager2 with one ThemeCategoryItemFragment per entry of dataList. Each fragment
 * starts at page 1 with 10 items per page, empty feed and ad lists, no ad load running, and the
 * category id of its position.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bravotor.windchimeswidget.data.net.api.ThemeCategoryListApi;
import com.bravotor.windchimeswidget.ui.fragment.ThemeCategoryItemFragment;

import java.util.ArrayList;

public class ThemeClassifyPagerAdapter extends FragmentStateAdapter  {
    /**
     * Must be assigned before the pager first asks for its count, since getItemCount and
     * createFragment read it directly.
     */
    public ArrayList<ThemeCategoryListApi.DataDTO> dataList;

    public ThemeClassifyPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to dataList.size() - 1, as getItemCount reports.
        ThemeCategoryListApi.DataDTO data =  dataList.get(position);
        ThemeCategoryItemFragment fragment = new ThemeCategoryItemFragment(0);
        // 初始化分页状态
        fragment.page = 1;
        fragment.pageSize = 10;
        fragment.feedItems = new ArrayList<>();
        // The ad fields start at their first-page values for every new fragment, so no paging or
        // ad state is shared between categories.
        fragment.adStartIndex = 0;
        fragment.adCache = new ArrayList<>();
        fragment.adLoading = false;
        // The category id is the only per-page value; all other fields start the same for every
        // page.
        fragment.categoryId = data.getId();
        return fragment;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


}
