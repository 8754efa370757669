/*
 * Feeds a ViewPager2 with one category page per element of fragmentItems, each element being a
 * WallpaperClassifyDTO. categoryType chooses the page class: 2 builds a
 * WallpaperTouchCategoryItemFragment, and any other value builds a WallpaperCategoryItemFragment
 * that also receives that type. Both fields are public and must be set before the pager first asks
 * for its item count. FragmentStateAdapter may call createFragment again for the same position
 * after its fragment was destroyed, so each call builds a new page from the list.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bravotor.windchimeswidget.ui.fragment.WallpaperCategoryItemFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperClassifyDTO;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperTouchCategoryItemFragment;

import java.util.ArrayList;

public class WallpaperClassifyPagerAdapter extends FragmentStateAdapter {

    /**
     * This is a raw list, and each element is cast to WallpaperClassifyDTO when its page is
     * created. Any other element type throws ClassCastException at that moment, not when it is
     * added.
     */
    public ArrayList fragmentItems;

    public int categoryType;
    @Override
    public final int getItemCount() {
        // Throws NullPointerException if the pager queries the count before fragmentItems is
        // assigned.
        return fragmentItems.size();
    }

    public WallpaperClassifyPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // categoryId is first set to -1 and then replaced by the item's classifyId further down.
        // The later write is the value the fragment ends with.
        Long defaultCategoryId = -1L;
        // Paging state is reset on the new fragment: offset 0, page size 10, row count 0, loading
        // flags cleared and an empty ad list.
        if(categoryType==2){
            WallpaperClassifyDTO wallpaperClassifyDTO = (WallpaperClassifyDTO) fragmentItems.get(position);
            WallpaperTouchCategoryItemFragment wallpaperCategoryItemFragment = new WallpaperTouchCategoryItemFragment();
            wallpaperCategoryItemFragment.categoryId = defaultCategoryId;
            wallpaperCategoryItemFragment.startOffset = 0;
            wallpaperCategoryItemFragment.pageSize = 10;
            wallpaperCategoryItemFragment.loading = false;
            wallpaperCategoryItemFragment.rowCount = 0;
            wallpaperCategoryItemFragment.feedAdList = new ArrayList<>();
            wallpaperCategoryItemFragment.adLoading = false;
            wallpaperCategoryItemFragment.adInsertPosition = 0;
            wallpaperCategoryItemFragment.categoryId = wallpaperClassifyDTO.classifyId;
            return wallpaperCategoryItemFragment;
        }else {
            WallpaperClassifyDTO wallpaperClassifyDTO = (WallpaperClassifyDTO) fragmentItems.get(position);
            WallpaperCategoryItemFragment wallpaperCategoryItemFragment = new WallpaperCategoryItemFragment(0);
            wallpaperCategoryItemFragment.categoryId = defaultCategoryId;
            // The same paging and ad fields are reset as in the other branch, here as page 0 with
            // an ad cache and ad start index.
            wallpaperCategoryItemFragment.currentPage = 0;
            wallpaperCategoryItemFragment.pageSize = 10;
            wallpaperCategoryItemFragment.categoryType = 0;
            wallpaperCategoryItemFragment.loading = false;
            wallpaperCategoryItemFragment.adCache = new ArrayList<>();
            wallpaperCategoryItemFragment.adLoading = false;
            wallpaperCategoryItemFragment.adStartIndex = 0;
            wallpaperCategoryItemFragment.categoryId = wallpaperClassifyDTO.classifyId;
            // This overwrites the 0 written above, so the fragment ends with the adapter's type,
            // which here is any value except 2.
            wallpaperCategoryItemFragment.categoryType = categoryType;
            return wallpaperCategoryItemFragment;
        }

    }
}
