/*
 * Shows a dialog that only inflates its layout.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.databinding.DialogUnlockWidgetBinding;

public class UnlockWidgetDialog extends BaseDialog<DialogUnlockWidgetBinding> {
    public UnlockWidgetDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return DialogUnlockWidgetBinding.inflate(inflater);
    }

    /**
     * No click handlers are registered here, so none of the layout's views react to taps through
     * this class.
     */
    @Override
    public final void initView() {

    }
}
