/*
 * Binds the dialog_pin_widget layout: its root FrameLayout, an inner FrameLayout and a
 * LottieAnimationView, found once and kept in final fields. inflate creates the tree and calls
 * bind; bind checks flAnimationBox before lottieAnimation and throws on the first one absent.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.windchimeswidget.R;

/**
 * Pin widget dialog: animation box (layout dialog_pin_widget).
 */
public final class DialogPinWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnimationBox;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  public DialogPinWidgetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnimationBox, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.flAnimationBox = flAnimationBox;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so no container layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below with addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_pin_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinWidgetBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.flAnimationBox;
      // Lookups search the root's descendants. The root FrameLayout itself is taken from the cast
      // at the return, not found by id.
      FrameLayout flAnimationBox = ViewBindings.findChildViewById(rootView, id);
      if (flAnimationBox == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      return new DialogPinWidgetBinding((FrameLayout) rootView, flAnimationBox, lottieAnimation);
    }
    // If both children are missing, only flAnimationBox is reported, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
