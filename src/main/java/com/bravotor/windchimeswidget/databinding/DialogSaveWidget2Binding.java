/*
 * Binds the dialog_save_widget2 tree to fields: the root FrameLayout, an inner FrameLayout and
 * three TextViews. The inflate overloads create the tree and delegate to bind, where flDialogBox,
 * tvSeeHelpMe, tvCloseDialog and tvOpenMyWidget are looked up in that order. Any absent view makes
 * bind throw with its resource name, so a binding that is returned has every field set.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * Saved-widget dialog: help, close and open my widgets (layout dialog_save_widget2).
 */
public final class DialogSaveWidget2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogBox;

  @NonNull
  public final TextView tvSeeHelpMe;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvOpenMyWidget;

  public DialogSaveWidget2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDialogBox, @NonNull TextView tvSeeHelpMe, @NonNull TextView tvCloseDialog, @NonNull TextView tvOpenMyWidget) {
    this.rootView = rootView;
    this.flDialogBox = flDialogBox;
    this.tvSeeHelpMe = tvSeeHelpMe;
    this.tvCloseDialog = tvCloseDialog;
    this.tvOpenMyWidget = tvOpenMyWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveWidget2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater keeps root as the layout's own top view for bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_save_widget2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveWidget2Binding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // A break from any check below skips the return and lands on the throw after this block.
    missingId: {
      id = R.id.flDialogBox;
      FrameLayout flDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (flDialogBox == null) {
        break missingId;
      }

      id = R.id.tvSeeHelpMe;
      TextView tvSeeHelpMe = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeHelpMe == null) {
        break missingId;
      }

      id = R.id.tvCloseDialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tvOpenMyWidget;
      TextView tvOpenMyWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMyWidget == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogSaveWidget2Binding((FrameLayout) rootView, flDialogBox, tvSeeHelpMe, tvCloseDialog, tvOpenMyWidget);
    }
    // When several views are missing, the earliest in lookup order is named; for example,
    // flDialogBox is named before tvOpenMyWidget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
