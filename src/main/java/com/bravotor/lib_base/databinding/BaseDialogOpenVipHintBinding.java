/*
 * Binding for the open-VIP hint dialog with no view fields; getRoot returns null.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/***
 * 开通VIP提示弹窗
 */
public final class BaseDialogOpenVipHintBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
