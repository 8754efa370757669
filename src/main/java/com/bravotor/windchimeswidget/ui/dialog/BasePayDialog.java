/*
 * Abstract BaseDialog subclass whose only addition is a constructor passing null to BaseDialog.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseDialog;

public abstract class BasePayDialog<VB extends ViewBinding> extends BaseDialog<VB> {

    protected BasePayDialog() {
        super(null);
    }

}
