/*
 * Binds the dialog_unlock_fail_widget tree: a root LinearLayout with an ImageView ivClose and a
 * TextView tvReviewAd. inflate creates the tree and calls bind. bind finds ivClose first, then
 * tvReviewAd, and throws if either is absent, so a returned binding has both.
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
 * Unlock failed dialog: watch again and close (layout dialog_unlock_fail_widget).
 */
public final class DialogUnlockFailWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvReviewAd;

  public DialogUnlockFailWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvReviewAd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvReviewAd = tvReviewAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockFailWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockFailWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach here, so the returned view is the layout root that bind casts.
    // addView does any attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unlock_fail_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockFailWidgetBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvReviewAd;
      TextView tvReviewAd = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new DialogUnlockFailWidgetBinding((LinearLayout) rootView, ivClose, tvReviewAd);
    }
    // If only tvReviewAd is missing, id holds R.id.tvReviewAd and the message ends in
    // id/tvReviewAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
