/*
 * Wraps the dialog_request_widget_permissions tree: a root LinearLayout, two ImageViews and one
 * TextView, each held in a final field. inflate builds the view tree and calls bind. bind resolves
 * ivClose, ivGifView and tvGotoRequestPermissions in that order and throws at the first one it
 * cannot find, so a returned binding has all three.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * Widget permission dialog: guide picture, go-to-settings and close (layout dialog_request_widget_permissions).
 */
public final class DialogRequestWidgetPermissionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGifView;

  @NonNull
  public final TextView tvGotoRequestPermissions;

  /**
   * Takes views already found; no lookup or null check happens here, only in bind.
   */
  public DialogRequestWidgetPermissionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivGifView, @NonNull TextView tvGotoRequestPermissions) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGifView = ivGifView;
    this.tvGotoRequestPermissions = tvGotoRequestPermissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestWidgetPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestWidgetPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which bind relies on for its cast. addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_request_widget_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestWidgetPermissionsBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      // Searches the root's descendants, not the root itself.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGifView;
      ImageView ivGifView = ViewBindings.findChildViewById(rootView, id);
      if (ivGifView == null) {
        break missingId;
      }

      id = R.id.tvGotoRequestPermissions;
      TextView tvGotoRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoRequestPermissions == null) {
        break missingId;
      }

      // A layout root other than LinearLayout fails this cast with ClassCastException.
      return new DialogRequestWidgetPermissionsBinding((LinearLayout) rootView, ivClose, ivGifView, tvGotoRequestPermissions);
    }
    // Example: if ivClose is found but ivGifView is absent, id is R.id.ivGifView and the message
    // ends in id/ivGifView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
