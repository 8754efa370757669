package com.bravotor.windchimeswidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root FrameLayout is held. There is no factory method, so callers must use the
 * constructor.
 */
public final class LayerClickRectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayerClickRectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
