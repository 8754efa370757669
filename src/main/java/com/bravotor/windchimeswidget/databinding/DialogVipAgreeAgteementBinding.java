/*
 * Keeps typed references to the dialog_vip_agree_agteement tree: the root LinearLayout and two
 * TextViews, tvInfoContent and btnRight. inflate builds the tree and passes it to bind, which
 * resolves both views in that order and throws on the first one missing.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * VIP agreement dialog: agreement text and agree (layout dialog_vip_agree_agteement).
 */
public final class DialogVipAgreeAgteementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView btnRight;

  /**
   * btnRight is typed as TextView, so the layout's view under that id must be a TextView or a
   * subclass of it for bind to succeed.
   */
  public DialogVipAgreeAgteementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoContent, @NonNull TextView btnRight) {
    this.rootView = rootView;
    this.tvInfoContent = tvInfoContent;
    this.btnRight = btnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipAgreeAgteementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipAgreeAgteementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here means the parent, if any, only lends layout params. With attachToParent true,
    // addView runs and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_vip_agree_agteement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipAgreeAgteementBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.tvInfoContent;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast.
      return new DialogVipAgreeAgteementBinding((LinearLayout) rootView, tvInfoContent, btnRight);
    }
    // If both views are absent, tvInfoContent is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
