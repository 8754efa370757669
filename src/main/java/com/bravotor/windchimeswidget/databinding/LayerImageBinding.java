/*
 * Inflates the layer_image layout, whose root is itself an ImageView, and stores that one view as
 * both rootView and image. The root is checked for null before it is cast.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravotor.windchimeswidget.R;

public final class LayerImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public LayerImageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerImageBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layer_image, null, false);
    // A null root stops inflate here with a NullPointerException instead of failing later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be an ImageView, so no child lookup is needed and
    // both fields get the same object.
    ImageView image = (ImageView) rootView;

    return new LayerImageBinding(image, image);
  }
}
