/*
 * Binds the text input dialog: a confirm TextView and an EditText under a ConstraintLayout root.
 * inflate builds the tree and bind finds both children in order, throwing a NullPointerException
 * that names the first missing one.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * Text input dialog: input and confirm (layout dialog_input_text).
 */
public final class DialogInputTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass with this id in the layout, including a Button,
   * binds here.
   */
  @NonNull
  public final TextView btnRight;

  @NonNull
  public final EditText etTextInfo;

  /**
   * Assigns the views as given; bind is the caller that checks them first.
   */
  public DialogInputTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRight, @NonNull EditText etTextInfo) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.etTextInfo = etTextInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView rather than the inflater; attachToParent true with a null
   * parent would fail on that call.
   */
  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // btnRight is searched before etTextInfo, so a missing btnRight is reported even when
    // etTextInfo is also absent.
    missingId: {
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.etTextInfo;
      EditText etTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (etTextInfo == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new DialogInputTextBinding((ConstraintLayout) rootView, btnRight, etTextInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
