/*
 * Gives typed access to the dialog_progress_layout tree: a root FrameLayout, a LottieAnimationView
 * and a TextView. inflate builds the tree and passes it to bind, which looks up animationView,
 * then proText. bind either returns a binding whose two children are non-null or throws on the
 * first missing one.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.windchimeswidget.R;

/**
 * Progress dialog: animation and text (layout dialog_progress_layout).
 */
public final class DialogProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView proText;

  public DialogProgressLayoutBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView proText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.proText = proText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind runs on the layout's own root rather than on the
    // parent. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.proText;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; proText is reached only after
      // animationView was found.
      return new DialogProgressLayoutBinding((FrameLayout) rootView, animationView, proText);
    }
    // getResourceName gives the full name; for example, the message ends in id/proText when only
    // proText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
