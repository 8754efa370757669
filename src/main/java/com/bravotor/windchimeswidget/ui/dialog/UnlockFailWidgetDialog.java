/*
 * Shows a dialog with a close icon and a button. The button dismisses the dialog and then asks the
 * editing host's activity to show its unlock dialog.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.databinding.DialogUnlockFailWidgetBinding;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetHost;

public class UnlockFailWidgetDialog extends BaseDialog<DialogUnlockFailWidgetBinding> {
    /**
     * Must be assigned after construction; while it is null, neither button does anything and the
     * dialog stays open.
     */
    public EditWidgetHost editController;

    public UnlockFailWidgetDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return DialogUnlockFailWidgetBinding.inflate(inflater);
    }

    @Override
    public final void initView() {
        setOnViewClickListener(800, binding.ivClose, binding.tvReviewAd);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.ivClose == view) {
            if (editController != null) {
                dismiss();
            }
        } else if (binding.tvReviewAd == view) {
            if (editController != null) {
                // The dialog is dismissed before the host activity is asked to show its unlock
                // dialog.
                dismiss();
                editController.activity.showUnlockDialog();

            }
        }
    }

}
