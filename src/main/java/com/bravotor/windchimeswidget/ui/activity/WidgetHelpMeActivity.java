/*
 * Help page on how to set up a widget. Its only code-driven parts are the title bar's text and its
 * back icon, which closes the page.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.ActivityWidgetHelpMeBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 组件的自助帮助页面
 */
public class WidgetHelpMeActivity extends BaseActivity<ActivityWidgetHelpMeBinding> {

    // 页面 Key
    @Override
    public final String getPageKey() {
        return "WidgetHelpMeActivity";
    }

    // 页面提示
    @Override
    public final String getPageHint() {
        return "组件帮助页";
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_widget_help_me, null, false);
        int id = R.id.navTitle;
        MyTitleView navTitle = (MyTitleView) ViewBindings.findChildViewById(view, id);
        // The title view is the only view that must exist. If the layout lacks it, inflation fails
        // with an exception naming its resource.
        if (navTitle == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityWidgetHelpMeBinding((LinearLayout) view, navTitle);
    }

    // 设置沉浸栏
    @Override
    public final void initImmersionBar() {
        ImmersionBar immersionHelper = ImmersionBar.with(this);
        // Dark status and navigation icons are requested, and the title bar is padded below the
        // transparent status bar.
        immersionHelper.statusBarDarkFont(true);
        immersionHelper.navigationBarDarkIcon(true);
        immersionHelper.transparentStatusBar();
        immersionHelper.titleBar(binding.navTitle);
        immersionHelper.init();
    }

    @Override
    public final void initView() {
        binding.navTitle.getTitleText().setText("如何设置组件");
        // The back icon is the only view registered for clicks; onSingleClick finishes the page
        // when it is tapped.
        this.setOnViewClickListener(800, binding.navTitle.getLeftIcon());
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (view == binding.navTitle.getLeftIcon()) {
            this.finish();
        }
    }
}
