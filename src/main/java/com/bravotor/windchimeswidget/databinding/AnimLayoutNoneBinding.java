/*
 * Keeps the inflated FrameLayout root and nothing else, since no child ids are resolved. Both
 * inflate overloads hand the new view to bind, which null-checks and casts it.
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
 * Wrapper frame for a layer with no animation (layout anim_layout_none); it binds no child views, only the root
 * that the layer view is put into.
 */
public final class AnimLayoutNoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AnimLayoutNoneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimLayoutNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimLayoutNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes the root's layout parameters, but attaching is left to the step below.
    View root = inflater.inflate(R.layout.anim_layout_none, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimLayoutNoneBinding bind(@NonNull View rootView) {
    // Null is rejected by hand, because the annotation does not enforce this at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with ClassCastException unless the root is a FrameLayout.
    return new AnimLayoutNoneBinding((FrameLayout) rootView);
  }
}
