/*
 * Shows a feedback form that checks its two inputs and posts them to the server, then thanks the
 * user and closes. Layout binding is built by hand in inflateBinding, and initView registers only
 * the back button and submit button for clicks, so onSingleClick only has to handle those two
 * views. Submitting goes through EasyHttp. A 200 reply opens a confirmation dialog whose button
 * finishes the activity. Any other reply or a network failure leaves the form open with a toast.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.ad.ToastUtil;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostSubmitFeedbackApi;
import com.bravotor.lib_base.databinding.BaseActivityFeedbackBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

import java.util.Objects;

import app.ui.ActivityProvider;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 反馈窗口
 */
public abstract class BaseFeedbackActivity extends BaseActivity<BaseActivityFeedbackBinding> implements ActivityProvider {
    /**
     * Compares the clicked view by identity against the registered views: back finishes at once,
     * and submit runs validation and the request.
     */
    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (binding.navTitle.leftButton == view) {
            finish();

        } else if (binding.btnSubmit == view) {
            // Both values are trimmed, so input made only of spaces counts as empty and is
            // rejected below.
            String content = binding.etInputFeedInfo.getText().toString().trim();
            String phone = binding.etInputPhone.getText().toString().trim();

            // Content is checked before the phone number, so when both are empty only the content
            // toast appears.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("反馈内容不得为空");
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("手机号不得为空");
                return;
            }


            // The request is tied to ApplicationLifecycle rather than to this activity, and the
            // version name is sent along with the two trimmed inputs.
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new PostSubmitFeedbackApi(0, content, "", MyBaseConfig.getVersionName(), phone))
                    .request(new OnHttpListener<PostSubmitFeedbackApi.PostSubmitFeedbackBean>() {
                        @Override
                        public void onHttpFail(@NonNull Throwable e) {
                            // On a network failure the activity stays open with its inputs intact,
                            // so the user can press submit again.
                            ToastUtil.show("网络异常，请稍后再试");
                            Log.e("BaseActivity", "onAddBlackList 接口请求失败：" + e.getMessage());
                            e.printStackTrace();
                        }

                        @Override
                        public void onHttpSuccess(@NonNull PostSubmitFeedbackApi.PostSubmitFeedbackBean bean) {
                            try {
                                Log.d("BaseActivity", "onAddBlackList 接口请求成功：" + new Gson().toJson(bean));
                                // Only code 200 counts as success; the dialog's single button
                                // dismisses it and then finishes the activity.
                                if (Objects.equals(bean.getCode(), 200)) {
                                    GeneralInfoDialog dialog = new GeneralInfoDialog(BaseFeedbackActivity.this);
                                    dialog.setTitle("提示");
                                    dialog.setContent("非常感谢您的反馈与支持");
                                    // The left button is hidden, so the confirm button is the only
                                    // way offered to close the dialog.
                                    dialog.hideLeftButton();
                                    dialog.setRightText("确定");
                                    dialog.setRightClickListener((dialog1, button) -> {
                                        dialog1.dismiss();
                                        finish();
                                    });
                                    dialog.show();

                                } else {
                                    // For a non-200 reply the server's message is shown, falling
                                    // back to the generic network text when that message is empty.
                                    if (TextUtils.isEmpty(bean.getMsg())) {
                                        ToastUtil.show("网络异常，请稍后再试");
                                    } else {
                                        ToastUtil.show(bean.getMsg());
                                    }
                                    Log.e("BaseActivity", "onAddBlackList 接口请求失败：" + bean.getMsg());
                                }
                            } catch (Exception e) {
                                Log.e("BaseActivity", "onAddBlackList 接口请求失败：" + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Looks up each required child in a fixed order, and `id` always holds the last one checked.
     * If a lookup fails, the error names that view; for example, a missing etInputPhone leaves
     * `id` at R.id.etInputPhone. adBoxSplash must exist but is not kept in the binding.
     */
    @Override
    public final BaseActivityFeedbackBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent; the view is attached later by whatever displays the binding
        // root.
        View root = inflater.inflate(R.layout.base_activity_feedback, null, false);
        int id = R.id.adBoxSplash;
        if (ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(root, id);
            if (btnSubmit != null) {
                id = R.id.etInputFeedInfo;
                EditText etInputFeedInfo = ViewBindings.findChildViewById(root, id);
                if (etInputFeedInfo != null) {
                    id = R.id.etInputPhone;
                    EditText etInputPhone = ViewBindings.findChildViewById(root, id);
                    if (etInputPhone != null) {
                        id = R.id.navTitle;
                        View navTitle = ViewBindings.findChildViewById(root, id);
                        if (navTitle != null) {
                            BaseIncludeNavigationBinding navigationBinding = BaseIncludeNavigationBinding.bind(navTitle);
                            // The layout root must be a FrameLayout, or this cast throws.
                            return new BaseActivityFeedbackBinding((FrameLayout) root, btnSubmit, etInputFeedInfo,
                                    etInputPhone, navigationBinding);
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
     * Returns this activity itself to satisfy ActivityProvider.
     */
    @Nullable
    @Override
    public BaseActivity<?> getActivity() {
        return this;
    }
    /**
     * Turns on dark status-bar text and dark navigation icons over transparent bars, with the
     * navigation container as the title bar. init() comes last so that all the options above are
     * applied together.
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
        // Only these two views are registered, which is why onSingleClick has no other branches.
        binding.navTitle.titleText.setText("意见反馈");
        setOnViewClickListener(800,binding.navTitle.leftButton,binding.btnSubmit );
    }

    /**
     * Left empty because clicks arrive through onSingleClick.
     */
    @Override
    public void onClick(View view) {}

}
