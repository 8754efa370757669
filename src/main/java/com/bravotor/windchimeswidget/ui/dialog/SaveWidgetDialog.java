/*
 * Shows a fixed-size centered dialog with three actions: back to editing, open the user's widgets,
 * and open the help page; touching outside does not close it. editHolder is a public field
 * assigned after construction. Each action calls its host method only when editHolder is set, and
 * then dismisses in every case.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.databinding.DialogSaveWidget2Binding;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetHost;

/**
 *   desc   : 保存小组件成功 弹窗。
 */
public class SaveWidgetDialog extends BaseDialog<DialogSaveWidget2Binding>{

    public EditWidgetHost editHolder;

    public SaveWidgetDialog(Activity context) {
        super(context);
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getWidth() {
        // Width and height come from the base library's dimension resources and are truncated to
        // whole pixels.
        return (int) getContext().getResources().getDimension(R.dimen.base_dp_273);
    }

    @Override
    public final int getHeight() {
        return (int) getContext().getResources().getDimension(R.dimen.base_dp_195);
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return false;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return DialogSaveWidget2Binding.inflate(inflater);
    }

    @Override
    public final void initView() {
        binding.flDialogBox.setVisibility(View.VISIBLE);
        setOnViewClickListener(800, binding.tvSeeHelpMe, binding.tvCloseDialog,binding.tvOpenMyWidget);

    }

    @Override
    public final void onSingleClick(View v) {
        // Each button closes the dialog whether or not a host is set, so without a host all three
        // act as plain close buttons.
        if (binding.tvCloseDialog == v) {
            if (editHolder != null) {
                editHolder.backEditWidget();
            }
            dismiss();
        } else if (binding.tvOpenMyWidget == v) {
            if (editHolder != null) {
                editHolder.openMyWidgetPage();
            }
            dismiss();
        } else if (binding.tvSeeHelpMe == v) {
            if (editHolder != null) {
                editHolder.openWidgetHelpMePage();
            }
            dismiss();
        }
    }
}
