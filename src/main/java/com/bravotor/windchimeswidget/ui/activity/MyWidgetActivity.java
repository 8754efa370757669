/*
 * Shows a tabbed pager of the user's widgets, with one page for each of five size groups, each
 * group paired with a number. initView builds a single FragmentPageInfo list, hands it to
 * MyWidgetPagerAdapter and takes the tab titles from the same list, so tab order and page order
 * always agree. It also registers a page-change callback on the pager. Clicks go through
 * onSingleClick: the back button finishes the screen and the help button opens
 * WidgetHelpMeActivity.
 */
package com.bravotor.windchimeswidget.ui.activity;

import com.gyf.immersionbar.ImmersionBar;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.databinding.ActivityMyWidgetBinding;
import com.bravotor.windchimeswidget.ui.adapter.MyWidgetPagerAdapter;
import app.wallpaper.listener.FragmentPageInfo;

import java.util.ArrayList;
import java.util.HashSet;

public class MyWidgetActivity extends BaseActivity<ActivityMyWidgetBinding> {
    public final HashSet selectedItems = new HashSet<>();

    @Override
    public void onClick(View view) {
    }

    @Override
    public final String getPageKey() {
        return "MyWidgetActivity";
    }

    @Override
    public final String getPageHint() {
        return "我的组件";
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return ActivityMyWidgetBinding.inflate(inflater, null, false);
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        bar.titleBar(((ActivityMyWidgetBinding) this.binding).navTitle);
        bar.init();
    }

    @Override
    public final void initView() {
        // Holds the tab titles and is filled from arrayList2 below, so titles stay in page order.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(new FragmentPageInfo("超小号", 10));
        arrayList2.add(new FragmentPageInfo("小号", 20));
        arrayList2.add(new FragmentPageInfo("中号", 30));
        arrayList2.add(new FragmentPageInfo("大号", 40));
        arrayList2.add(new FragmentPageInfo("超级组件", 50));
        // Tab titles follow the page order
        for (FragmentPageInfo pageInfo : (ArrayList<FragmentPageInfo>) arrayList2) {
            arrayList.add(pageInfo.pageTitle);
        }
        MyWidgetPagerAdapter myWidgetPagerAdapter = new MyWidgetPagerAdapter(getSupportFragmentManager(), getLifecycle());
        ArrayList pageInfos = new ArrayList();
        // The adapter keeps this same list object, so pages filled in after the assignment still
        // reach the adapter before setAdapter runs.
        myWidgetPagerAdapter.pageInfos = pageInfos;
        pageInfos.clear();
        pageInfos.addAll(arrayList2);
        ((ActivityMyWidgetBinding) this.binding).vpWidgetContent.setAdapter(myWidgetPagerAdapter);
        ((ActivityMyWidgetBinding) this.binding).tabWidgetClassify.setViewPager(((ActivityMyWidgetBinding) this.binding).vpWidgetContent, (String[]) arrayList.toArray(new String[0]));
        ((ActivityMyWidgetBinding) this.binding).vpWidgetContent.registerOnPageChangeCallback(new MyWidgetPageChangeListener(this));
        // Five views are routed to onSingleClick, which compares the clicked view against them.
        setOnViewClickListener(800, ((ActivityMyWidgetBinding) this.binding).navLeftButton, ((ActivityMyWidgetBinding) this.binding).navRightHelpMe, ((ActivityMyWidgetBinding) this.binding).ivCheckAll, ((ActivityMyWidgetBinding) this.binding).tvCheckAll, ((ActivityMyWidgetBinding) this.binding).tvDelete);
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        if (v == ((ActivityMyWidgetBinding) this.binding).navRightHelpMe) {
            startActivity(new Intent(this, WidgetHelpMeActivity.class));
        } else if (v == ((ActivityMyWidgetBinding) this.binding).navLeftButton) {
            finish();
        }
    }
}
