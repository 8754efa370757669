/*
 * Binds the loading dialog layout by its FrameLayout root alone. No child views are looked up, so
 * bind cannot fail on a missing id.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.bravotor.windchimeswidget.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class DialogLoadingWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogLoadingWidgetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters for the root, and attaching is handled by the next
    // step.
    View root = inflater.inflate(R.layout.dialog_loading_widget, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingWidgetBinding bind(@NonNull View rootView) {
    // Only the cast can fail here: a root that is not a FrameLayout throws ClassCastException.
    return new DialogLoadingWidgetBinding((FrameLayout) rootView);
  }
}
