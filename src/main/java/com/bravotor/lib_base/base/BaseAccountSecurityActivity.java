/*
 * Settings screen that shows the saved phone number and opens confirmation dialogs for account
 * cancellation and logout. Both dialogs are built the same way: title and content text, a "cancel"
 * left button, and a right confirm button. Each button is wired to an
 * AccountSecurityDialogListener that holds this activity and an integer tag: 3 and 0 for
 * cancellation, 2 and 1 for logout. Taps arrive through onSingleClick after initView registers the
 * three views with setOnViewClickListener. Views are matched by reference, so only those
 * registered instances reach a branch, and the title bar's back button finishes the activity.
 */
package com.bravotor.lib_base.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravotor.lib_base.databinding.BaseActivityAccountSecurityBinding;
import com.bravotor.lib_base.databinding.BaseDialogGeneralInfoBinding;
import com.bravotor.lib_base.dialog.GeneralInfoClickListener;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.tencent.bugly.proguard.e1_2;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.ActivityProvider;

public abstract class BaseAccountSecurityActivity extends BaseActivity<BaseActivityAccountSecurityBinding> implements ActivityProvider {

    public static final int initialState = 0;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        // 注销账号
        if (binding.linearCancelAccount == v) {
            GeneralInfoDialog dialog = new GeneralInfoDialog(this);
            dialog.setTitle("确认注销账号");
            dialog.setContent("注销账号后将永久删除您的账号信息，是否确认注销？");
            ((BaseDialogGeneralInfoBinding) dialog.binding).btnLeft.setText("取消");
            // The next line then gives btnLeft its own OnClickListener, and setOnClickListener
            // replaces any listener the button had, so a tap on it goes to
            // GeneralInfoClickListener with tag 0. This leftClickListener field stays assigned on
            // the dialog.
            dialog.leftClickListener = new AccountSecurityDialogListener(this, 3);
            ((BaseDialogGeneralInfoBinding) dialog.binding).btnLeft.setOnClickListener(new GeneralInfoClickListener(dialog, 0));
            dialog.setRightText("确认注销");
            dialog.setRightClickListener(new AccountSecurityDialogListener(this, 0));
            dialog.show();
            // 退出登录
        } else if (binding.tvLogout == v) {
            GeneralInfoDialog dialog = new GeneralInfoDialog(this);
            dialog.setTitle("确认退出登录");
            dialog.setContent("是否确认退出当前账号？");
            ((BaseDialogGeneralInfoBinding) dialog.binding).btnLeft.setText("取消");
            // Same wiring as the cancellation dialog, with tags 2 and 1 instead of 3 and 0.
            dialog.leftClickListener = new AccountSecurityDialogListener(this, 2);
            ((BaseDialogGeneralInfoBinding) dialog.binding).btnLeft.setOnClickListener(new GeneralInfoClickListener(dialog, 0));
            dialog.setRightText("确认退出");
            dialog.setRightClickListener(new AccountSecurityDialogListener(this, 1));
            dialog.show();
        } else if (binding.navTitle.leftButton == v) {
            finish();
        }
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarDarkIcon(true);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.titleBar(binding.navTitle.containerLayout);
        mImmersionBar.init();
    }

    @Override
    public final BaseActivityAccountSecurityBinding inflateBinding(LayoutInflater inflater) {
        return BaseActivityAccountSecurityBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        binding.navTitle.titleText.setText("设置");
        // 设置用户手机号
        String savePhone = e1_2.d.getString("KEY_BASE_USER_PHONE", "");
        // The phone string is read from e1_2.d under KEY_BASE_USER_PHONE, with an empty string as
        // the fallback argument. PostDestroyAccountListener removes this same key after a
        // successful cancellation.
        binding.tvPhoneNum.setText(savePhone);
        // 设置点击事件
        setOnViewClickListener(800,binding.navTitle.leftButton, binding.linearCancelAccount, binding.tvLogout);
    }

    @Override
    @Nullable
    public BaseActivity<?> getActivity() {
        return this;
    }
}
