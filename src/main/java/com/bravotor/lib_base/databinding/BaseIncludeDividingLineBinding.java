/*
 * Binding for the dividing line with no view fields; getRoot returns null.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/***
 * 分割线
 */
public final class BaseIncludeDividingLineBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
