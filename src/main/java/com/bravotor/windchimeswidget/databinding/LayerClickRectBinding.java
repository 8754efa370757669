/*
 * Inflates the layer_click_rect layout and binds only its FrameLayout root, which both fields
 * hold. inflate either leaves the root detached or adds it to the parent, then passes it to bind,
 * which does no lookups and so never reports a missing view.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.bravotor.windchimeswidget.R;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class LayerClickRectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  /**
   * The same view as rootView; callers look the click slots up inside it.
   */
  @NonNull
  public final FrameLayout rootLayout;


  /**
   * The root is stored twice, so rootView and rootLayout always refer to the same object.
   */
  public LayerClickRectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerClickRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerClickRectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only gives layout params here; attaching is done by the addView call below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layer_click_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerClickRectBinding bind(@NonNull View rootView) {
    // Only the cast can fail here: a root that is not a FrameLayout throws a ClassCastException.
    return new LayerClickRectBinding((FrameLayout) rootView);
  }
}
