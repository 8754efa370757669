/*
 * Binds the discount offer dialog: cancel and submit actions, a countdown, a plan card with title,
 * content, offer and original prices, and a stamp price. All eight are TextViews under a
 * ConstraintLayout root. inflate builds the tree and bind finds the eight children in field order,
 * throwing with the name of the first one missing. When all are found, bind passes them to the
 * constructor in that same order.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * Discount offer dialog: plan card, prices, countdown, pay / cancel (layout dialog_pay_preferential).
 */
public final class DialogPayPreferentialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnCancel and btnSubmit are typed TextView, so any TextView subclass with these ids binds.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Countdown text is a single TextView, unlike layouts that split hours, minutes and seconds.
   */
  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPreferentialTopCardContent;

  /**
   * Offer and original prices are separate required views; bind fails if either id is absent from
   * the layout.
   */
  @NonNull
  public final TextView tvPreferentialTopCardOffersPrice;

  @NonNull
  public final TextView tvPreferentialTopCardOriginalPrice;

  @NonNull
  public final TextView tvPreferentialTopCardTitle;

  @NonNull
  public final TextView tvStampPrice;

  /**
   * All eight view parameters are TextView, so the compiler accepts any swap between them; bind
   * passes them in declaration order, and that order must be kept if parameters change.
   */
  public DialogPayPreferentialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull TextView tvCountDown, @NonNull TextView tvPreferentialTopCardContent, @NonNull TextView tvPreferentialTopCardOffersPrice, @NonNull TextView tvPreferentialTopCardOriginalPrice, @NonNull TextView tvPreferentialTopCardTitle, @NonNull TextView tvStampPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvCountDown = tvCountDown;
    this.tvPreferentialTopCardContent = tvPreferentialTopCardContent;
    this.tvPreferentialTopCardOffersPrice = tvPreferentialTopCardOffersPrice;
    this.tvPreferentialTopCardOriginalPrice = tvPreferentialTopCardOriginalPrice;
    this.tvPreferentialTopCardTitle = tvPreferentialTopCardTitle;
    this.tvStampPrice = tvStampPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off and adds the root to parent afterwards when asked; parent must
   * then be non-null.
   */
  @NonNull
  public static DialogPayPreferentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_preferential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPreferentialBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Eight lookups run in field order; e.g. if btnCancel and btnSubmit are found but tvCountDown
    // is not, id holds R.id.tvCountDown on break and the remaining five lookups are skipped.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvPreferentialTopCardContent;
      TextView tvPreferentialTopCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialTopCardContent == null) {
        break missingId;
      }

      id = R.id.tvPreferentialTopCardOffersPrice;
      TextView tvPreferentialTopCardOffersPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialTopCardOffersPrice == null) {
        break missingId;
      }

      id = R.id.tvPreferentialTopCardOriginalPrice;
      TextView tvPreferentialTopCardOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialTopCardOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPreferentialTopCardTitle;
      TextView tvPreferentialTopCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialTopCardTitle == null) {
        break missingId;
      }

      id = R.id.tvStampPrice;
      TextView tvStampPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStampPrice == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogPayPreferentialBinding((ConstraintLayout) rootView, btnCancel, btnSubmit, tvCountDown, tvPreferentialTopCardContent, tvPreferentialTopCardOffersPrice, tvPreferentialTopCardOriginalPrice, tvPreferentialTopCardTitle, tvStampPrice);
    }
    // The message carries the full resource name of the first missing view, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
