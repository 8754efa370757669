/*
 * Binds the permission_bottom_dialog layout, whose root is a ShapeLinearLayout, to its two
 * ShapeButtons, so dialog code gets both buttons without lookups of its own. inflate delegates to
 * bind, which requires notification_bt and then power_bt and throws NullPointerException naming
 * the first one absent.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Permission sheet: notification and battery buttons (layout permission_bottom_dialog).
 */
public final class PermissionBottomDialogBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton notificationBt;

  @NonNull
  public final ShapeButton powerBt;

  public PermissionBottomDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeButton notificationBt, @NonNull ShapeButton powerBt) {
    this.rootView = rootView;
    this.notificationBt = notificationBt;
    this.powerBt = powerBt;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // The covariant return type gives callers the ShapeLinearLayout directly.
    return rootView;
  }

  @NonNull
  public static PermissionBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the returned view is the dialog root itself and not the parent; it is
    // added below only on request.
    View root = inflater.inflate(R.layout.permission_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBottomDialogBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      // The XML ids use underscores, notification_bt and power_bt, while the fields drop them and
      // use camel case.
      id = R.id.notification_bt;
      ShapeButton notificationBt = ViewBindings.findChildViewById(rootView, id);
      if (notificationBt == null) {
        break missingId;
      }

      id = R.id.power_bt;
      ShapeButton powerBt = ViewBindings.findChildViewById(rootView, id);
      if (powerBt == null) {
        break missingId;
      }

      // Casting to ShapeLinearLayout ties the binding to that root type; any other root throws
      // ClassCastException.
      return new PermissionBottomDialogBinding((ShapeLinearLayout) rootView, notificationBt, powerBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
