package com.bravotor.windchimeswidget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for this layout with no bound views; getRoot always returns null, so callers must not
 * rely on it.
 */
public final class Widget46Binding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
