/*
 * Inflates the splash layout with no parent and checks that three child views exist, but keeps
 * only the root and the ad container. If any lookup fails, the resource name of the missing id
 * goes into a NullPointerException.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.component.GradientTextView;
import com.bravotor.windchimeswidget.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBoxWelcome;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBoxWelcome) {
    this.rootView = rootView;
    this.adBoxWelcome = adBoxWelcome;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout parameters are not resolved here, and
    // the caller must add the view itself.
    View root = inflater.inflate(R.layout.activity_splash, null, false);
    int id;
    // id keeps the last id tried, so the message names the first view not found; ivBottomBg and
    // tvSplashTitle are checked but not stored.
    missingId: {
      id = R.id.adBoxWelcome;
      FrameLayout adBoxWelcome = ViewBindings.findChildViewById(root, id);
      if (adBoxWelcome == null) {
        break missingId;
      }

      id = R.id.ivBottomBg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(root, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.tvSplashTitle;
      GradientTextView tvSplashTitle = ViewBindings.findChildViewById(root, id);
      if (tvSplashTitle == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) root, adBoxWelcome);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
