package com.bravotor.windchimeswidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Binding for the launch-app list dialog; exposes its shaped root and the list.
 */
public final class DialogLaunchAppListBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views must be non-null; the constructor only stores them without checks.
   */
  public DialogLaunchAppListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
