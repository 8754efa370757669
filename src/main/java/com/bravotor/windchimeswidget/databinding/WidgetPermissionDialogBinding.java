package com.bravotor.windchimeswidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Holds the permission dialog views; the root layout is what getRoot hands back, so it must be the
 * outermost view.
 */
public final class WidgetPermissionDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView permissionTextView;
    @NonNull
    public final ShapeLinearLayout rootLayout;

    public WidgetPermissionDialogBinding(@NonNull ShapeLinearLayout rootLayout,
                                         @NonNull ShapeTextView permissionTextView) {
        this.rootLayout = rootLayout;
        this.permissionTextView = permissionTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
