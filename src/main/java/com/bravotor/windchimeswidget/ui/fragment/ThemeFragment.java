/*
 * Hosts the theme categories. Each time the page becomes visible it makes the status bar
 * transparent with dark icons, and initData requests the category list, whose result goes to
 * ThemeClassifyCallback.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.windchimeswidget.data.net.api.ThemeCategoryListApi;
import com.bravotor.windchimeswidget.databinding.FragmentThemeLayoutBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ThemeFragment extends BaseFragment<FragmentThemeLayoutBinding, MainActivity> {

    public ArrayList<String> categories;

    /**
     * Final, so the same list instance is kept for the fragment's whole life.
     */
    public final ArrayList<ThemeCategoryListApi.DataDTO> tabFragments = new ArrayList<>();

    @Override
    public final String getPageKey() {
        return "ThemeFragment";
    }

    @Override
    public final String getPageHint() {
        return "主题列表容器页";
    }


    @Override
    public final void onPageVisible() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        // ImmersionBar's titleBar offsets the title view by the status bar height, so it is not
        // drawn under the transparent bar.
        bar.titleBar(binding.themeTitle);
        bar.init();
    }

    @Override
    public final void initData(Bundle bundle) {
        // Starts empty on every initData, before the category request is sent.
        categories = new ArrayList<>();

        ThemeCategoryListApi.requestThemeCategoryList(new ThemeClassifyCallback(this));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentThemeLayoutBinding.inflate(inflater);
    }
}
