/*
 * Shows an about screen with a title bar, the app icon with rounded corners, and the app name plus
 * version, all read from MyBaseConfig. Subclasses get the layout, status-bar styling and view
 * setup as final methods. The only tap handled is on the title bar's left button, which closes the
 * screen.
 */
package com.bravotor.lib_base.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.databinding.BaseActivityAboutMeBinding;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.ActivityProvider;

import app.sla.ServiceUtils;

public abstract class BaseAboutMeActivity extends BaseActivity<BaseActivityAboutMeBinding> implements ActivityProvider {

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        if (binding.navTitle.leftButton == v) {
            finish();
        }
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarDarkIcon(true);
        mImmersionBar.transparentStatusBar();
        // The title bar's container is handed to ImmersionBar so it sits clear of the transparent
        // status bar; binding is already set because BaseActivity.onCreate inflates it before any
        // onResume.
        mImmersionBar.titleBar(binding.navTitle.containerLayout);
        mImmersionBar.init();
    }

    @Override
    public final BaseActivityAboutMeBinding inflateBinding(LayoutInflater inflater) {
        return BaseActivityAboutMeBinding.inflate(inflater);
    }

    @Override
    public final void initView() {
        binding.navTitle.titleText.setText("关于我们");
        binding.ivAppIcon.setImageResource(MyBaseConfig.getAppIcon());
        // The int cast truncates the dimension to whole pixels, e.g. 27.5 px becomes 27.
        ServiceUtils.setRoundedOutline((int) getResources().getDimension(R.dimen.base_dp_10), binding.ivAppIcon);
        // e.g. name "Notes" and version "1.2.0" give "Notes v1.2.0".
        binding.tvAppName.setText(MyBaseConfig.getAppName() + " v" + MyBaseConfig.getVersionName());
        setOnViewClickListener(800,binding.navTitle.leftButton);
    }

    @Override
    @Nullable
    public BaseActivity<?> getActivity() {
        return this;
    }
}
