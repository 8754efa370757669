/*
 * Shows a full-width bottom dialog that plays an animated GIF from the app's assets and offers two
 * actions handled by the edit-widget host; touching outside does not close it. Clicks on the close
 * and go-to-settings views are registered through setOnViewClickListener and arrive in
 * onSingleClick. Close asks the host to close its permission dialog and then dismisses this one.
 * The settings view only asks the host to open permission settings and leaves this dialog showing.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.databinding.DialogRequestWidgetPermissionsBinding;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetHost;

/**
 *   desc   : 小组件 请求权限 弹窗。
 */
public class RequestWidgetPermissionsDialog extends BaseDialog<DialogRequestWidgetPermissionsBinding> {

    public final WidgetConfigDO widgetConfig;
    public final EditWidgetHost editHolder;

    public RequestWidgetPermissionsDialog(EditWidgetActivity activity, WidgetConfigDO widgetConfig, EditWidgetHost editHolder) {
        super(activity);
        this.editHolder = editHolder;
        this.widgetConfig = widgetConfig;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return false;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return DialogRequestWidgetPermissionsBinding.inflate(inflater);
    }

    @Override
    public final void initView() {
        Glide.with(binding.ivGifView)
                .asGif()
                .load("file:///android_asset/gif/gif_request_widget_permissions.gif")
                .into(binding.ivGifView);


        // Only these two views are routed into onSingleClick.
        setOnViewClickListener(800, binding.tvGotoRequestPermissions, binding.ivClose);

    }

    @Override
    public final void onSingleClick(View v) {
        // With a null editHolder neither view does anything, including close, so the dialog cannot
        // be dismissed from here.
        if (binding.ivClose == v) {
            if (editHolder != null) {
                editHolder.closePermissionDialog();
                dismiss();
            }
        } else if (binding.tvGotoRequestPermissions == v) {
            if (editHolder != null) {
                editHolder.openPermissionSettings();
            }
        }
    }
}
