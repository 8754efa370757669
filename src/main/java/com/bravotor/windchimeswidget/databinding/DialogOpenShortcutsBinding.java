/*
 * Binds the shortcut permission dialog's four interactive views: a close ImageView, a tips
 * TextView and two ShapeButtons, all under a ShapeConstraintLayout root. inflate creates the tree
 * and bind resolves the four children in field order. bind throws on the first missing child;
 * otherwise it hands the views to the constructor. The references are final and are only read
 * afterwards.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Shortcut permission dialog: title, text, tips, opened / to-open buttons, close (layout dialog_open_shortcuts).
 */
public final class DialogOpenShortcutsBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView openShortCutsTips;

  /**
   * openedBt and toOpen are both ShapeButton, so the compiler cannot catch the two being passed in
   * swapped order to the constructor.
   */
  @NonNull
  public final ShapeButton openedBt;

  @NonNull
  public final ShapeButton toOpen;

  /**
   * Stores the views without checks; argument order must match the parameter list, which bind
   * follows.
   */
  public DialogOpenShortcutsBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView openShortCutsTips, @NonNull ShapeButton openedBt, @NonNull ShapeButton toOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.openShortCutsTips = openShortCutsTips;
    this.openedBt = openedBt;
    this.toOpen = toOpen;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent gives only layout params; a true attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static DialogOpenShortcutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenShortcutsBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Lookups go ivClose, openShortCutsTips, openedBt, toOpen; e.g. if openedBt is the first
    // absent view, id is R.id.openedBt on break and toOpen is never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.openShortCutsTips;
      TextView openShortCutsTips = ViewBindings.findChildViewById(rootView, id);
      if (openShortCutsTips == null) {
        break missingId;
      }

      id = R.id.openedBt;
      ShapeButton openedBt = ViewBindings.findChildViewById(rootView, id);
      if (openedBt == null) {
        break missingId;
      }

      id = R.id.toOpen;
      ShapeButton toOpen = ViewBindings.findChildViewById(rootView, id);
      if (toOpen == null) {
        break missingId;
      }

      // Casts the root to ShapeConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new DialogOpenShortcutsBinding((ShapeConstraintLayout) rootView, ivClose, openShortCutsTips, openedBt, toOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
