/*
 * Holds direct references to the root ConstraintLayout and five child views of the
 * dialog_pay_sign_retain layout, so callers skip their own view lookups. Both inflate overloads
 * create the view tree and hand it to bind, which does every lookup; bind also accepts a tree
 * inflated elsewhere. bind returns a binding only when all five views are found; otherwise it
 * throws, naming the first missing id in lookup order.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.windchimeswidget.R;

/**
 * Sign-up retain dialog: prices, free time, pay animation button and close (layout dialog_pay_sign_retain).
 */
public final class DialogPaySignRetainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivBtnRetainPaySign;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvOriginPriceNumber;

  @NonNull
  public final TextView tvPriceNumber;

  public DialogPaySignRetainBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView ivBtnRetainPaySign, @NonNull ImageView ivClose, @NonNull TextView tvFreeTime, @NonNull TextView tvOriginPriceNumber, @NonNull TextView tvPriceNumber) {
    this.rootView = rootView;
    this.ivBtnRetainPaySign = ivBtnRetainPaySign;
    this.ivClose = ivClose;
    this.tvFreeTime = tvFreeTime;
    this.tvOriginPriceNumber = tvOriginPriceNumber;
    this.tvPriceNumber = tvPriceNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySignRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySignRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The attach, when asked
    // for, is the separate addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_sign_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySignRetainBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw; reaching the return means
    // every view was found.
    missingId: {
      id = R.id.ivBtnRetainPaySign;
      LottieAnimationView ivBtnRetainPaySign = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRetainPaySign == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvFreeTime;
      TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tvOriginPriceNumber;
      TextView tvOriginPriceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPriceNumber == null) {
        break missingId;
      }

      id = R.id.tvPriceNumber;
      TextView tvPriceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNumber == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout fails this cast with ClassCastException
      // instead of the missing-view message.
      return new DialogPaySignRetainBinding((ConstraintLayout) rootView, ivBtnRetainPaySign, ivClose, tvFreeTime, tvOriginPriceNumber, tvPriceNumber);
    }
    // Example: if tvFreeTime is absent, id still holds R.id.tvFreeTime and the message ends in
    // id/tvFreeTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
