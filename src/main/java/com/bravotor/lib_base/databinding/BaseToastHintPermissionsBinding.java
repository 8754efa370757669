/*
 * Binding for the permissions hint toast with no view fields; getRoot returns null.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * 权限提示toast
 */
public final class BaseToastHintPermissionsBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
