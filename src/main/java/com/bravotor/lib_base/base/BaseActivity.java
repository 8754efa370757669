/*
 * Base for view-binding activities that ties layout setup, page-view analytics, status-bar
 * styling, runtime permissions and foreground tracking to the activity lifecycle. onCreate
 * inflates the binding through the subclass's inflateBinding, sets it as content, runs initView
 * then initData, and adds a weak reference to itself to ActivityTracker.listeners, which onDestroy
 * removes. Each onResume stamps resumeTime and reports a PageEnter event; the following onPause
 * reports PageClose with the elapsed milliseconds. Permission requests go through EasyPermissions,
 * which feeds results back into the PermissionCallbacks methods.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.ad.ActivityResumeListener;
import app.ad.ActivityTracker;
import b6.AdManager;
import util.SharedInstances;

import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.config.ReportOperateTypeEnum;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.DialogClickTarget;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements DialogClickTarget, EasyPermissions.PermissionCallbacks, ActivityResumeListener {

    public static final int defaultValue = 0;
    /**
     * Null until onCreate inflates it; overrides of initView, initData and initImmersionBar can
     * use it because they run after that point.
     */
    public VB binding;
    /**
     * Set true when a permission request starts and cleared on the next onResume.
     */
    public boolean isRequestingPermissions = false;
    // 页面开始显示时间
    public long resumeTime = 0L;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPermission) {
    }

    @Override
    public void onResumed(Activity activity) {
        // Forwards ActivityResumeListener callbacks to onApplicationForeground, whose base version
        // only logs; subclasses override that hook instead.
        onApplicationForeground(activity);
    }

    public void onApplicationForeground(Activity activity) {
        Log.i("BaseActivity", "生命周期：onApplicationForeground");
    }

    public abstract ViewBinding inflateBinding(LayoutInflater inflater);

    public void initView() {}

    public void initData() {}

    public void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarDarkIcon(true);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
    }

    public abstract String getPageKey();

    public abstract String getPageHint();

    public String getBusinessId() {
        return "";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflateBinding must return the subclass's VB type, because this cast is unchecked.
        binding = (VB) inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView runs before initData here, while onNewIntent reruns only initData, so view
        // setup happens once per instance.
        initView();
        initData();
        //注册前后台监听
        synchronized (ActivityTracker.listeners) {
            // Held weakly so the shared list does not keep a finished activity alive; the lock is
            // the same one onDestroy takes while removing.
            ActivityTracker.listeners.add(new WeakReference<>(this));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receiving a new intent refreshes its data only; initView is not called
        // again.
        initData();
    }

    @Override
    public void onPause() {
        // 上报页面关闭
        if (resumeTime != 0) {
            // Only reached after a resume stamped resumeTime; e.g. resumed at 10,000 ms and paused
            // at 13,500 ms gives lifespan "3500". Resetting to 0 stops a second onPause without a
            // resume from reporting again.
            long timeInterval = System.currentTimeMillis() - resumeTime;
            resumeTime = 0L;
            // The event name is the enum name plus the page key, e.g. "PageClose_home" for page
            // key "home"; lifespan is sent as a string.
            AdManager.reportGrowthEvent(
                    ReportOperateTypeEnum.PageClose,
                    ReportOperateTypeEnum.PageClose.name() + "_" + getPageKey(),
                    "页面关闭：" + getPageHint(),
                    "page_key", getPageKey(),
                    "page_hint", getPageHint(),
                    "business_id", getBusinessId(),
                    "lifespan", String.valueOf(timeInterval)
            );
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 记录页面开始显示时间
        resumeTime = System.currentTimeMillis();
        // 上报新页面显示
        AdManager.reportGrowthEvent(
                ReportOperateTypeEnum.PageEnter,
                ReportOperateTypeEnum.PageEnter.name() + "_" + getPageKey(),
                "新页面显示：" + getPageHint(),
                "page_key", getPageKey(),
                "page_hint", getPageHint(),
                "business_id", getBusinessId()
        );
        //需要重新设置状态栏
        initImmersionBar();
        // Status-bar styling is reapplied on every return to the page, and any permission tip
        // still shown is dismissed.
        SharedInstances.toast.dismissPermissionTip();
        // 返回页面时重置权限请求标记
        if (isRequestingPermissions) {
            isRequestingPermissions = false;
        }
    }

    @Override
    public void onDestroy() {
        // 从前后台监听中移除当前页面
        synchronized (ActivityTracker.listeners) {
            // Scans the whole list instead of stopping at the first match, so every entry whose
            // referent equals this activity is removed. Entries whose referent was already cleared
            // are skipped and stay in the list.
            Iterator<?> iterator = ActivityTracker.listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<?> reference = (WeakReference<?>) iterator.next();
                if (reference == null) {
                    continue;
                }
                ActivityResumeListener stateListener = (ActivityResumeListener) reference.get();
                if (stateListener == null || !equals(stateListener)) {
                    continue;
                }
                iterator.remove();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result back to onPermissionsGranted or onPermissionsDenied on
        // this object; since this method is final, subclasses receive results only through those
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 判断当前项目缺少的权限
     *
     * @return true：已获得所有权限，false：有部分权限未获取
     */
    public final boolean hasPermissions(PermissionCode permissionCode) {
        // Returns false at the first permission not granted; an empty perms array yields true.
        String[] perms = permissionCode.getPerms();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 动态请求权限
     */
    public void requestPermissions(@NonNull String rationale, PermissionCode permissionCode) {
        // The request code is the enum ordinal plus 15830, e.g. ordinal 2 gives 15832, so each
        // PermissionCode gets its own code as long as the constant order stays the same.
        requestPermissions(rationale, permissionCode.ordinal() + 15830, permissionCode.getPerms());
    }

    /**
     * 动态请求权限
     *
     * @param requestCode 请求码
     */
    public void requestPermissions(@NonNull String rationale, int requestCode, @NonNull @Size(min = 1) String... perms) {
        // On a destroyed activity the request is skipped and only logged, and
        // isRequestingPermissions is left unchanged.
        if (!isDestroyed()) {
            isRequestingPermissions = true;
            EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
        } else {
            Log.e("BaseActivity", "Activity is Destroyed !");
        }
    }

    /**
     * 上报页面开始申请
     */
    public final void reportInfoPageApply() {
        // Unlike the page events, the event name also appends the business id; with the default
        // empty getBusinessId it ends in an underscore, e.g. "InfoPage_Apply_home_".
        AdManager.reportGrowthEvent(
                ReportOperateTypeEnum.InfoPage_Apply,
                ReportOperateTypeEnum.InfoPage_Apply.name() + "_" + getPageKey() + "_" + getBusinessId(),
                "详情页面应用：" + getPageHint(),
                "page_key", getPageKey(),
                "page_hint", getPageHint(),
                "business_id", getBusinessId()
        );
    }

    /**
     * 上报页面成功显示
     */
    public final void reportInfoPageEnter() {
        // Same naming as reportInfoPageApply but with InfoPage_Enter, e.g.
        // "InfoPage_Enter_home_42" for business id "42".
        AdManager.reportGrowthEvent(
                ReportOperateTypeEnum.InfoPage_Enter,
                ReportOperateTypeEnum.InfoPage_Enter.name() + "_" + getPageKey() + "_" + getBusinessId(),
                "详情页面显示：" + getPageHint(),
                "page_key", getPageKey(),
                "page_hint", getPageHint(),
                "business_id", getBusinessId()
        );
    }
}
