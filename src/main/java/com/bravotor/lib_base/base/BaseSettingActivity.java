/*
 * Settings screen that shows the app version and opens the user agreement or privacy policy in
 * WebActivity. It hides the account-security row when no user token is stored. The binding is
 * built by hand in inflateBinding, and initView registers the clickable rows.
 */
package com.bravotor.lib_base.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.databinding.BaseActivitySettingBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;

import app.ui.ActivityProvider;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 设置窗口
 */
public abstract class BaseSettingActivity extends BaseActivity<BaseActivitySettingBinding> implements ActivityProvider {
    /**
     * linearAccountSecurity is registered for clicks but has no branch here, so a subclass
     * overriding this method has to handle it.
     */
    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (binding.navTitle.leftButton == view) {
            finish();

        } else if (binding.linearUserAgreement == view) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", "用户协议");
            // Builds base URL + "/v" + vest id + "t1.html"; for example, vest id 7 gives
            // ".../v7t1.html". The privacy branch uses "t0.html" instead.
            intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "/v"+ MyBaseConfig.getVestId() +"t1.html");
            startActivity(intent);

        } else if (binding.linearPrivacyPolicy == view) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", "隐私协议");
            intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "/v"+ MyBaseConfig.getVestId() +"t0.html");
            startActivity(intent);
        }
    }

    /**
     * Same fixed-order lookup as the feedback screen: `id` tracks the last child checked, so the
     * exception names the missing one. adBoxSplash and linearAppVersion are required to exist but
     * are not stored in the binding.
     */
    @Override
    public final BaseActivitySettingBinding inflateBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.base_activity_setting, null, false);
        int id = R.id.adBoxSplash;
        if (ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.linearAccountSecurity;
            LinearLayout linearAccountSecurity = ViewBindings.findChildViewById(root, id);
            if (linearAccountSecurity != null) {
                id = R.id.linearAppVersion;
                if (ViewBindings.findChildViewById(root, id) != null) {
                    id = R.id.linearPrivacyPolicy;
                    LinearLayout linearPrivacyPolicy = ViewBindings.findChildViewById(root, id);
                    if (linearPrivacyPolicy != null) {
                        id = R.id.linearUserAgreement;
                        LinearLayout linearUserAgreement = ViewBindings.findChildViewById(root, id);
                        if (linearUserAgreement != null) {
                            id = R.id.navTitle;
                            View navTitle = ViewBindings.findChildViewById(root, id);
                            if (navTitle != null) {
                                BaseIncludeNavigationBinding navigationBinding = BaseIncludeNavigationBinding.bind(navTitle);
                                // The version text is checked last, after the navigation include
                                // has already been bound.
                                id = R.id.tvAppVersion;
                                TextView tvAppVersion = ViewBindings.findChildViewById(root, id);
                                if (tvAppVersion != null) {
                                    return new BaseActivitySettingBinding((FrameLayout) root, linearAccountSecurity,
                                            linearPrivacyPolicy, linearUserAgreement, navigationBinding, tvAppVersion);
                                }
                            }
                        }
                    }
                }
            }
        }
        // 缺少必需的子视图
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Returns this activity itself for ActivityProvider.
     */
    @Nullable
    @Override
    public BaseActivity<?> getActivity() {
        return this;
    }
    /**
     * Dark status text and navigation icons over transparent bars, with the navigation container
     * as the title bar; init() applies them together.
     */
    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentBar();
        bar.titleBar(binding.navTitle.containerLayout);
        bar.init();
    }

    @Override
    public final void initView() {
        binding.navTitle.titleText.setText("设置");
        // A version name such as "1.2.0" shows as "v1.2.0".
        binding.tvAppVersion.setText("v"+ MyBaseConfig.getVersionName());

        String token = MyBaseConfig.getUserToken();
        // The token is read once here, so the row's visibility does not change while the screen
        // stays open.
        binding.linearAccountSecurity.setVisibility(TextUtils.isEmpty(token) ? View.GONE : View.VISIBLE);
        setOnViewClickListener(800, binding.navTitle.leftButton, binding.linearUserAgreement, binding.linearPrivacyPolicy,
                binding.linearAccountSecurity);
    }

    /**
     * Left empty because clicks are handled in onSingleClick.
     */
    @Override
    public void onClick(View view) {}

}
