/*
 * Binds the pay retain dialog: a go-to-pay ImageView and a close ImageView under a
 * ConstraintLayout root. inflate creates the tree and bind finds both children, throwing a
 * NullPointerException that names the first one missing.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * Pay retain dialog: reasons, go-to-pay and close (layout dialog_pay_retain).
 */
public final class DialogPayRetainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The pay action is an ImageView rather than a button type, so both fields share one type and
   * would still bind if their ids were swapped.
   */
  @NonNull
  public final ImageView btnGotoPay;

  @NonNull
  public final ImageView ivClose;

  /**
   * Keeps the views as given; bind is the path that checks them.
   */
  public DialogPayRetainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnGotoPay, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnGotoPay = btnGotoPay;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView after inflating, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static DialogPayRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayRetainBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // btnGotoPay is searched before ivClose, so if both are absent only btnGotoPay is named.
    missingId: {
      id = R.id.btnGotoPay;
      ImageView btnGotoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoPay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException.
      return new DialogPayRetainBinding((ConstraintLayout) rootView, btnGotoPay, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
