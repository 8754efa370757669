package com.bravotor.windchimeswidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Binding for the repeat picker dialog; exposes its shaped root and one button.
 */
public final class DialogRepeatPickerBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeButton button;

  /**
   * Both views must be non-null; the constructor only stores them without checks.
   */
  public DialogRepeatPickerBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
