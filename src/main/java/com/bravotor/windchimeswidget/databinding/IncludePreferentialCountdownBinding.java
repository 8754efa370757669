package com.bravotor.windchimeswidget.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and the countdown TextView. There is no inflate or bind method, so
 * callers must use the constructor.
 */
public final class IncludePreferentialCountdownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView countdownText;

  public IncludePreferentialCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
