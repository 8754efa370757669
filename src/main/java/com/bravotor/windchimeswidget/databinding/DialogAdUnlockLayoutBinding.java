/*
 * Gives typed access to the unlock dialog's views: two ShapeButton actions, a title and a body
 * TextView, and a close ImageView, all under a LinearLayout root. inflate creates the tree and
 * bind resolves the five children in field order. bind stops at the first missing child and
 * throws; otherwise the constructor stores them. The fields are final and set once, so the binding
 * holds no state besides these references.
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
import com.hjq.shape.view.ShapeButton;

/**
 * Unlock dialog: title, text, watch-ad and VIP unlock buttons, close (layout dialog_ad_unlock_layout).
 */
public final class DialogAdUnlockLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * adUnlockBt and vipUnlockBt share the ShapeButton type, so swapping their ids in the layout
   * would still bind without any error.
   */
  @NonNull
  public final ShapeButton adUnlockBt;

  @NonNull
  public final TextView adUnlockTitle;

  @NonNull
  public final TextView adUnlockTv;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ShapeButton vipUnlockBt;

  /**
   * Assigns the views without checks; bind is what guarantees they are non-null.
   */
  public DialogAdUnlockLayoutBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton adUnlockBt, @NonNull TextView adUnlockTitle, @NonNull TextView adUnlockTv, @NonNull ImageView closeImg, @NonNull ShapeButton vipUnlockBt) {
    this.rootView = rootView;
    this.adUnlockBt = adUnlockBt;
    this.adUnlockTitle = adUnlockTitle;
    this.adUnlockTv = adUnlockTv;
    this.closeImg = closeImg;
    this.vipUnlockBt = vipUnlockBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and attaches afterwards if asked; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static DialogAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_unlock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdUnlockLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Lookups run in the order adUnlockBt, adUnlockTitle, adUnlockTv, closeImg, vipUnlockBt; if
    // closeImg is the first absent view, id holds R.id.closeImg when the block is left and
    // vipUnlockBt is never searched.
    missingId: {
      id = R.id.adUnlockBt;
      ShapeButton adUnlockBt = ViewBindings.findChildViewById(rootView, id);
      if (adUnlockBt == null) {
        break missingId;
      }

      id = R.id.adUnlockTitle;
      TextView adUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (adUnlockTitle == null) {
        break missingId;
      }

      id = R.id.adUnlockTv;
      TextView adUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (adUnlockTv == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.vipUnlockBt;
      ShapeButton vipUnlockBt = ViewBindings.findChildViewById(rootView, id);
      if (vipUnlockBt == null) {
        break missingId;
      }

      // Runs only after all five views are found; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new DialogAdUnlockLayoutBinding((LinearLayout) rootView, adUnlockBt, adUnlockTitle, adUnlockTv, closeImg, vipUnlockBt);
    }
    // Reports the full resource name of the first missing view rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
