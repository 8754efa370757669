package com.bravotor.windchimeswidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and the theme RecyclerView. There is no inflate or bind method, so
 * callers must use the constructor.
 */
public final class ThemeFullScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView themeList;

  public ThemeFullScreenLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView themeList) {
    this.rootView = rootView;
    this.themeList = themeList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
