/*
 * Gives typed access to the base_dialog_login_agree_agteement tree: a title, a content text and
 * two button texts. Each inflate overload finishes in bind. bind looks up the four children by id
 * in a fixed order and returns an instance only when all exist; otherwise it throws naming the
 * first missing id.
 */
package com.bravotor.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.R;

/**
 * Login agreement dialog: title, agreement text, refuse / agree (layout base_dialog_login_agree_agteement).
 */
public final class BaseDialogLoginAgreeAgteementBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts it to ConstraintLayout only after every child
   * lookup succeeds.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field set matches the general info dialog binding, but this class is tied to its own
   * layout resource, so the two are not interchangeable.
   */
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoTitle;

  public BaseDialogLoginAgreeAgteementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView tvInfoContent, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogLoginAgreeAgteementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogLoginAgreeAgteementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; parent, when given, only supplies layout params.
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.base_dialog_login_agree_agteement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogLoginAgreeAgteementBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // A null from any lookup breaks out of this labeled block, skipping the return, and id still
    // holds the id that failed.
    missingId: {
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tvInfoContent;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      return new BaseDialogLoginAgreeAgteementBinding((ConstraintLayout) rootView, btnLeft, btnRight, tvInfoContent, tvInfoTitle);
    }
    // Example: with btnRight missing, id is R.id.btnRight, and the thrown message ends with that
    // id's resource name, of the form package:id/btnRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
