/*
 * Permission guide dialog that slides in with the bottom animation style and ignores touches
 * outside. Tapping openNotifiBt opens the system notification listener settings screen, then
 * closes the dialog. Any other view passed to onSingleClick just closes it.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.DialogIds;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.databinding.WidgetPermissionDialogBinding;

/**
 * <p>desc  : 通知使用权限引导对话框</p>
 */
public class WidgetNotifycationDialog extends BaseDialog<WidgetPermissionDialogBinding> {

    @Override
    public final int getAnimationStyle() {
        return DialogIds.BOTTOM_ANIM_STYLE;
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        // Outside taps do not close it, so the button or another dismiss path is needed.
        return false;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return WidgetPermissionDialogBinding.inflate(inflater);
    }

    @Override
    public final void initView() {
        // Registers openNotifiBt so its taps reach onSingleClick.
        setOnViewClickListener(800, binding.openNotifiBt);
    }

    @Override
    public final void onSingleClick(@NonNull View view) {
        if (binding.openNotifiBt == view) {
            //跳转到权限设置界面
            getContext().startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));

            dismiss();
        } else {
            dismiss();
        }
    }

    protected WidgetNotifycationDialog() {
        super(null);
    }
}
