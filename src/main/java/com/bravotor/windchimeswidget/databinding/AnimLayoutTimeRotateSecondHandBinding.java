/*
 * Binds only the FrameLayout root of the inflated layout and resolves no child views. Both inflate
 * overloads pass the new view to bind, which guards against null before casting.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravotor.windchimeswidget.R;

/**
 * Wrapper frame for a layer with second-hand rotation (layout anim_layout_time_rotate_second_hand); it binds no child views, only the root
 * that the layer view is put into.
 */
public final class AnimLayoutTimeRotateSecondHandBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AnimLayoutTimeRotateSecondHandBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimLayoutTimeRotateSecondHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimLayoutTimeRotateSecondHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; the view is added to it
    // separately below, so bind gets the root.
    View root = inflater.inflate(R.layout.anim_layout_time_rotate_second_hand, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimLayoutTimeRotateSecondHandBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at run time, hence this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root view is not a FrameLayout.
    return new AnimLayoutTimeRotateSecondHandBinding((FrameLayout) rootView);
  }
}
