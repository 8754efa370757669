/*
 * Base fragment that inflates a subclass's view binding, runs initData once the view exists, and
 * reports page-enter and page-close growth events with a visible lifespan. onResume stamps
 * enterTime through reportPageEnter, and onPause reads and clears it, so a close event is sent
 * only after an enter event was recorded. It also wraps EasyPermissions for permission requests
 * and forwards their results back into the library.
 */
package com.bravotor.lib_base.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import b6.AdManager;
import app.ad.PermissionDialogHelper;

import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.config.ReportOperateTypeEnum;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import app.ui.DialogClickTarget;

/**
 * VB is the binding type a subclass inflates, and A is the host activity type that onAttach casts
 * to.
 */
public abstract class BaseFragment<VB extends ViewBinding, A extends BaseActivity<? extends ViewBinding>> extends Fragment implements DialogClickTarget, EasyPermissions.PermissionCallbacks {

    /**
     * 该页面所在的Activity
     */
    public A activity;

    /**
     * 当前 Fragment 的视图绑定对象
     */
    public VB binding;

    /**
     * 当前 Fragment 的进入时间戳
     */
    public long enterTime = 0;

    /**
     * 标记该 页面 是否被显示过
     */
    public boolean pageShown = false;

    /**
     * `activity` is set here and cleared in onDetach. Because of erasure, the cast is checked only
     * against BaseActivity, not against the exact A.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (A) context;
    }

    /**
     * 子类必须实现的视图绑定方法
     *
     * @param inflater 布局填充器
     * @return 返回子类定义的视图绑定对象
     */
    public abstract ViewBinding inflateBinding(LayoutInflater inflater);

    /**
     * 子类必须实现数据初始化方法
     *
     * @param savedInstanceState 保存的 Bundle 数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 获取页面 KEY，用于上报统计
     *
     * @return 页面 KEY
     */
    public abstract String getPageKey();

    /**
     * 获取页面提示信息，用于上报统计
     *
     * @return 页面提示信息
     */
    public abstract String getPageHint();

    /**
     * 获取业务 ID
     *
     * @return 业务 ID
     */
    public String getBusinessId() {
        // Subclasses that don't override this report an empty business_id.
        return "";
    }

    /**
     * 当 Fragment 可见时回调
     */
    public void onPageVisible() {
        // 子类可以重写该方法，以在 Fragment 可见时执行特定的逻辑
    }

    /**
     * Returns null until onCreateView has run, because the root comes from the binding.
     */
    @Nullable
    @Override
    public final View getView() {
        return binding == null ? null : binding.getRoot();
    }

    @Nullable
    @Override
    public final View findViewById(int id) {
        // Throws a NullPointerException if called before onCreateView assigns the binding.
        return binding.getRoot().findViewById(id);
    }

    /**
     * Keeps the binding in a field so getView, findViewById and subclasses share the same view
     * tree.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 绑定视图
        binding = (VB) inflateBinding(inflater);
        return binding.getRoot();
    }

    /**
     * Fragment 销毁时调用
     */
    @Override
    public void onDestroy() {
        // Resetting the flag means a later resume of this instance is reported as a first show
        // again.
        pageShown = false; // 设置为未显示
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Code that runs after detach sees a null activity, which onResume's check below allows
        // for.
        activity = null;
    }

    @Override
    final public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化数据
        initData(savedInstanceState);
    }


    /**
     * Fragment 可见时调用
     */
    @Override
    public void onResume() {
        // Order: the subclass hook, then dismissing the permission tip, then reporting.
        super.onResume();
        // 调用页面可见回调
        onPageVisible();
        // PermissionDialogHelper.responseCache.dismissPermissionTip() runs on every resume, not only the first.
        PermissionDialogHelper.responseCache.dismissPermissionTip();

        // 如果从未被显示过
        if (!pageShown) {
            // The first resume always reports with firstShow true. Later resumes report only when
            // the activity is null or its state is not exactly STARTED; for example, a RESUMED
            // activity reports again, while a STARTED one does not.
            pageShown = true;
            // 上报页面进入事件（首次显示）
            reportPageEnter(true);
        } else {
            // Activity 为空或不处于 STARTED 状态时上报
            if (activity == null || activity.getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
                // 上报页面进入事件（再次显示）
                reportPageEnter(false);
            }
        }
    }

    /**
     * 上报页面进入事件
     *
     * @param firstShow 是否首次显示
     */
    public void reportPageEnter(boolean firstShow) {
        // Stamps the entry time that onPause turns into a lifespan.
        enterTime = System.currentTimeMillis();
        // 上报页面进入事件
        AdManager.reportGrowthEvent(ReportOperateTypeEnum.PageEnter, ReportOperateTypeEnum.PageEnter.name() + "_" + getPageKey(),
                "新页面显示：" + getPageHint(),
                "page_key", getPageKey(),
                "page_hint", getPageHint(),
                "business_id", getBusinessId());
    }

    /**
     * Fragment 不可见时调用
     */
    @Override
    public final void onPause() {
        // 如果进入时间不为 0，说明该页面已显示过
        if (enterTime != 0) {
            // For example, entering at 10000 ms and pausing at 13500 ms reports lifespan "3500".
            // Zeroing enterTime stops a second pause from reporting again until a new enter is
            // recorded.
            long lifespan = System.currentTimeMillis() - enterTime;
            enterTime = 0;
            // 上报页面关闭事件
            AdManager.reportGrowthEvent(ReportOperateTypeEnum.PageClose, ReportOperateTypeEnum.PageClose.name() + "_" + getPageKey(),
                    "页面关闭：" + getPageHint(),
                    "page_key", getPageKey(),
                    "page_hint", getPageHint(),
                    "business_id", getBusinessId(),
                    "lifespan", String.valueOf(lifespan));
        }
        // The report is sent before the superclass pause runs.
        super.onPause();
    }

    /**
     * 请求权限的便捷方法，使用 PermissionCode 枚举
     *
     * @param rationale  权限请求的说明
     * @param codeEnum   权限代码枚举
     */
    public void requestPermissions(@NonNull String rationale, PermissionCode codeEnum) {
        // 请求码 = 枚举序号 + 固定偏移
        requestPermissions(rationale, codeEnum.ordinal() + 15830, codeEnum.getPerms());
    }

    /**
     * 请求权限的便捷方法
     *
     * @param rationale   权限请求的说明
     * @param requestCode 请求代码
     * @param perms       需要请求的权限列表
     */
    public void requestPermissions(@NonNull String rationale, int requestCode, @Size(min = 1) @NonNull String... perms) {
        // A hidden fragment skips the request and only logs; the caller gets no callback.
        if (!isHidden()) {
            // 请求权限
            EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
        } else {
            Log.e("BaseFragment", "Activity is Destroyed !");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the results to EasyPermissions, which calls back into the two methods below on
        // this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 分发权限请求结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Final and empty, so subclasses cannot react to granted results delivered here.
     */
    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Final and empty, so subclasses cannot react to denied results delivered here.
     */
    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
