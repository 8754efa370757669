/*
 * Hosts the wallpaper categories behind three top tabs; the selected tab shows an indicator image
 * and a bold label. The labels map to category types out of order: the first label selects type 1,
 * the second type 0 and the third type 2. initData styles the second tab as selected, but the
 * first page entry calls switchTab(1), which moves the selection to the first tab and requests
 * that type's category list. The DIY entry is visible only on type 2 and opens
 * SelectPhotoActivity.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperCategoryListApi;
import com.bravotor.windchimeswidget.databinding.FragmentWallpaperBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.SelectPhotoActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 壁纸列表容器页
 */

public class WallpaperFragment extends BaseFragment<FragmentWallpaperBinding, MainActivity> {


    @Override
    public final String getPageKey() {
        return "WallpaperFragment";
    }

    @Override
    public final String getPageHint() {
        return "壁纸列表容器页";
    }


    @Override
    public final void onPageVisible() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        bar.titleBar(binding.llTopBar);
        bar.init();
    }

    @Override
    public final void initData(Bundle bundle) {

        // Marks the second tab, type 0, as selected until reportPageEnter switches to type 1 on
        // first entry.
        binding.topCategoryImg1.setVisibility(View.GONE);
        binding.topCategoryImg2.setVisibility(View.VISIBLE);
        binding.topCategoryImg3.setVisibility(View.GONE);

        binding.topCategoryText1.setTypeface(Typeface.DEFAULT);
        binding.topCategoryText2.setTypeface(Typeface.DEFAULT_BOLD);
        binding.topCategoryText3.setTypeface(Typeface.DEFAULT);

        // Hands the three tab labels and the DIY entry to the base class with 800; onSingleClick
        // below tells them apart by identity.
        setOnViewClickListener(800, binding.topCategoryText1, binding.topCategoryText2, binding.topCategoryText3, binding.llDiyMyWallpaper);

    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentWallpaperBinding.inflate(inflater);
    }


    @Override
    public final void reportPageEnter(boolean isInit) {
        super.reportPageEnter(isInit);
        // Only the first entry selects a tab, so returning to the page keeps the tab the user
        // picked.
        if (isInit) {
            switchTab(1);
        }
    }


    public final void switchTab(int type) {

        // Type 0 highlights the second tab and type 1 the first; any other value, including 2,
        // highlights the third.
        if (type == 0) {
            binding.topCategoryImg1.setVisibility(View.GONE);
            binding.topCategoryImg2.setVisibility(View.VISIBLE);
            binding.topCategoryImg3.setVisibility(View.GONE);

            binding.topCategoryText1.setTypeface(Typeface.DEFAULT);
            binding.topCategoryText2.setTypeface(Typeface.DEFAULT_BOLD);
            binding.topCategoryText3.setTypeface(Typeface.DEFAULT);
        } else if (type == 1) {
            binding.topCategoryImg1.setVisibility(View.VISIBLE);
            binding.topCategoryImg2.setVisibility(View.GONE);
            binding.topCategoryImg3.setVisibility(View.GONE);

            binding.topCategoryText1.setTypeface(Typeface.DEFAULT_BOLD);
            binding.topCategoryText2.setTypeface(Typeface.DEFAULT);
            binding.topCategoryText3.setTypeface(Typeface.DEFAULT);
        } else {
            binding.topCategoryImg1.setVisibility(View.GONE);
            binding.topCategoryImg2.setVisibility(View.GONE);
            binding.topCategoryImg3.setVisibility(View.VISIBLE);

            binding.topCategoryText1.setTypeface(Typeface.DEFAULT);
            binding.topCategoryText2.setTypeface(Typeface.DEFAULT);
            binding.topCategoryText3.setTypeface(Typeface.DEFAULT_BOLD);
        }


        // Example: switchTab(2) shows the DIY entry, while switchTab(0) or switchTab(1) hides it.
        binding.llDiyMyWallpaper.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

        // Requests the category list on every call, including a tap on the tab already selected;
        // the callback is given the same type.
        GetWallpaperCategoryListApi.fetchWallpaperCategoryList(type, new WallpaperCategoryListCallback(this, type));
    }


    @Override
    public final void onSingleClick(View v) {
        // Compares views by identity with the binding's views; a tap on any other view does
        // nothing.
        if (v == binding.topCategoryText1) {
            switchTab(1);
        } else if (v == binding.topCategoryText2) {
            switchTab(0);
        } else if (v == binding.topCategoryText3) {
            switchTab(2);
        } else if (v == binding.llDiyMyWallpaper) {
            startActivity(new Intent(activity, SelectPhotoActivity.class));
        }
    }
}
