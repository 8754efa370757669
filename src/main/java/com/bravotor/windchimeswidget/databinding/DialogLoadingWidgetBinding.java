package com.bravotor.windchimeswidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the loading dialog; only the root frame is exposed.
 */
public final class DialogLoadingWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The root must be non-null; it is stored unchecked.
   */
  public DialogLoadingWidgetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
