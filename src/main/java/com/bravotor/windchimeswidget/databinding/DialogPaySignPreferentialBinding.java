/*
 * Binds the sign-up offer dialog: close icon and close text, a countdown split into hour, minute
 * and second TextViews, a free-time text and a pay action, all under a ConstraintLayout root.
 * inflate builds the tree and bind resolves the seven children in field order, throwing on the
 * first missing one. Once all are found, bind passes them to the constructor in the same order.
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
import com.bravotor.windchimeswidget.R;

/**
 * Sign-up offer dialog: free time, countdown, pay and close (layout dialog_pay_sign_preferential).
 */
public final class DialogPaySignPreferentialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvClose;

  /**
   * Hours, minutes and seconds are three separate TextViews, each required by bind.
   */
  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final TextView tvCountDownSecond;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvPaySubmit;

  /**
   * Six of the seven view parameters are TextView, so swapped arguments compile; bind passes them
   * in declaration order, which must be kept in step with this signature.
   */
  public DialogPaySignPreferentialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvClose, @NonNull TextView tvCountDownHour, @NonNull TextView tvCountDownMinute, @NonNull TextView tvCountDownSecond, @NonNull TextView tvFreeTime, @NonNull TextView tvPaySubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvClose = tvClose;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
    this.tvFreeTime = tvFreeTime;
    this.tvPaySubmit = tvPaySubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySignPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off, then adds the root to parent if asked; parent must be non-null in
   * that case.
   */
  @NonNull
  public static DialogPaySignPreferentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_sign_preferential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySignPreferentialBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Seven lookups run in field order; e.g. if ivClose, tvClose and tvCountDownHour are found but
    // tvCountDownMinute is not, id is R.id.tvCountDownMinute on break and the last three lookups
    // never run.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCountDownHour;
      TextView tvCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tvCountDownMinute;
      TextView tvCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownMinute == null) {
        break missingId;
      }

      id = R.id.tvCountDownSecond;
      TextView tvCountDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSecond == null) {
        break missingId;
      }

      id = R.id.tvFreeTime;
      TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tvPaySubmit;
      TextView tvPaySubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySubmit == null) {
        break missingId;
      }

      // Runs only when all seven views are found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogPaySignPreferentialBinding((ConstraintLayout) rootView, ivClose, tvClose, tvCountDownHour, tvCountDownMinute, tvCountDownSecond, tvFreeTime, tvPaySubmit);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
