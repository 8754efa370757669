/*
 * View binding for the permission dialog layout, whose root is a ShapeLinearLayout holding one
 * required ShapeTextView. inflate builds the view tree and hands it to bind, which looks up the
 * child by id and either returns a binding or throws, naming the missing id.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bravotor.windchimeswidget.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class WidgetPermissionDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView permissionTextView;
    @NonNull
    public final ShapeLinearLayout rootLayout;
    /**
     * The open-notification button; the same view as permissionTextView (id open_notifi_bt).
     */
    @NonNull
    public final ShapeTextView openNotifiBt;


    /**
     * The same view is stored in two fields, so permissionTextView and openNotifiBt always refer
     * to one object.
     */
    public WidgetPermissionDialogBinding(@NonNull ShapeLinearLayout rootLayout,
                                         @NonNull ShapeTextView permissionTextView) {
        this.rootLayout = rootLayout;
        this.permissionTextView = permissionTextView;
        this.openNotifiBt = permissionTextView;
  }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static WidgetPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPermissionDialogBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.open_notifi_bt;
      ShapeTextView openNotifiBt = ViewBindings.findChildViewById(rootView, id);
      if (openNotifiBt == null) {
        break missingId;
      }

      // rootView must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new WidgetPermissionDialogBinding((ShapeLinearLayout) rootView, openNotifiBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name, not
    // as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
