/*
 * Shows a report screen for one resource. It reads the resource's id, image URL, type and resource
 * type from the launching intent, shows the image with rounded corners, and routes the back,
 * submit and image clicks through ReportClickListener. It also handles the results of the storage
 * permission request. Both permission callbacks first dismiss the permission tip. A denial, or a
 * grant that lacks any storage permission, leads to showPermissionDeniedDialog, which picks
 * between a dialog pointing to settings and a toast.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.ActivityReportBinding;
import app.ad.PermissionDialogHelper;
import app.ad.ToastUtil;
import app.sla.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {
    public static final int DEFAULT_VALUE = 0;
    public String imageUrl;
    public Integer type;
    public Integer resourceType;
    /**
     * -1 means no id was passed; it matches the default used when reading the intent extra.
     */
    public Long id = -1L;
    public boolean imageLoaded = false;
    public ArrayList pendingPaths = new ArrayList<>();

    @Override
    public void onClick(View view) {
    }

    @Override
    public final String getPageKey() {
        return "ReportActivity";
    }

    @Override
    public final String getPageHint() {
        return "侵权举报";
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return ActivityReportBinding.inflate(inflater, null, false);
    }

    @Override
    public final void initView() {
        ((ActivityReportBinding) this.binding).topBar.getTitleText().setText("侵权举报");
        ((ActivityReportBinding) this.binding).topBar.getLeftIcon().setImageResource(R.drawable.btn_back_black);
        // 12dp in pixels
        int dip2px = (int) (12.0f * getResources().getDisplayMetrics().density + 0.5f);
        ((ActivityReportBinding) this.binding).topBar.getLeftIcon().setPadding(dip2px, dip2px, dip2px, dip2px);
        ((ActivityReportBinding) this.binding).topBar.getLeftIcon().setOnClickListener(new ReportClickListener(this, 0));
        // Missing extras fall back to an id of -1, a type of 0 and a resource type of 1; a missing
        // url leaves imageUrl null.
        this.id = Long.valueOf(getIntent().getLongExtra("id", -1L));
        this.imageUrl = getIntent().getStringExtra("url");
        this.type = Integer.valueOf(getIntent().getIntExtra("type", 0));
        this.resourceType = Integer.valueOf(getIntent().getIntExtra("resourceType", 1));
        // Glide.with(view) ties the load to that view's lifecycle.
        Glide.with(((ActivityReportBinding) this.binding).reportImg).load(this.imageUrl).into(((ActivityReportBinding) this.binding).reportImg);
        // Corner radius of 16dp, rounded like the padding above; at a density of 3.0 it works out
        // to (int)(48 + 0.5) = 48 px.
        ServiceUtils.setRoundedOutline((int) (16.0f * getResources().getDisplayMetrics().density + 0.5f), ((ActivityReportBinding) this.binding).reportImg);
        ((ActivityReportBinding) this.binding).submitBtn.setOnClickListener(new ReportClickListener(this, 1));
        ((ActivityReportBinding) this.binding).imgView.setOnClickListener(new ReportClickListener(this, 2));
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
        // Dismisses the tip before deciding anything, so it goes away even when the request code
        // belongs to another request.
        PermissionDialogHelper.responseCache.dismissPermissionTip();
        Log.e("BaseActivity", "组件编辑页，onPermissionsDenied  ");
        // Request codes are the enum ordinal plus 15830, so this must match the code used when the
        // storage request was made.
        if (requestCode == PermissionCode.STORAGE_CODE.ordinal() + 15830) {
            showPermissionDeniedDialog();
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List perms) {
        PermissionDialogHelper.responseCache.dismissPermissionTip();
        PermissionCode permissionCode = PermissionCode.STORAGE_CODE;
        // The grant callback can report only some of the permissions asked for. If STORAGE_CODE
        // asks for two and only one comes back here, the loop finds the missing one and shows the
        // denied dialog once.
        if (requestCode == permissionCode.ordinal() + 15830) {
            // Any storage permission missing from the list leads to the denied dialog
            for (String str : permissionCode.getPerms()) {
                if (!perms.contains(str)) {
                    Log.e("BaseActivity", "组件编辑页，onPermissionsGranted  showPermissionsDeniedDialog");
                    showPermissionDeniedDialog();
                    return;
                }
            }
        }
    }

    // Shows the settings hint for the first permission without a rationale, else a toast
    public final void showPermissionDeniedDialog() {
        for (String str : PermissionCode.STORAGE_CODE.getPerms()) {
            // shouldShowRequestPermissionRationale returns false once the user has chosen not to
            // be asked again, so only such a permission leads to the settings dialog; when every
            // permission still allows a rationale, the toast is shown instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                continue;
            }
            GeneralInfoDialog permissionDialog = new GeneralInfoDialog(this);
            permissionDialog.setTitle("申请授权失败");
            permissionDialog.setContent("请前往设置页开启\"存储\"权限后重试");
            permissionDialog.setRightText("确定");
            permissionDialog.setRightClickListener(new androidx.core.view.inputmethod.ViewCallbackRouter(this, 13));
            // A single confirm button; the right-hand listener is the only action the dialog
            // offers.
            permissionDialog.hideLeftButton();
            permissionDialog.show();
            return;
        }
        ToastUtil.show("由于缺少存储权限，无法选择相册图片，请前往设置页授权后重试");
    }

    @Override
    public void onSingleClick(View v) {
    }
}
