/*
 * Holds typed references to the touch wallpaper preview's views so callers avoid repeated
 * findViewById calls. Either inflate overload builds the view tree and passes it to bind, which
 * looks up five required children by id and then runs the constructor. bind can also be called
 * alone on a tree inflated elsewhere. Every field is final and points into the one tree whose root
 * getRoot returns.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.component.TouchWallpaperView;

/**
 * Touch wallpaper preview: title bar with back, preview picture, touch view and set button (layout activity_wallpaper_touch).
 */
public final class ActivityWallpaperTouchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivPreviewImg;

  @NonNull
  public final TouchWallpaperView ivWallpaper;

  @NonNull
  public final RelativeLayout rlNavTitleBar;

  @NonNull
  public final ImageView setWallpaperBtn;

  /**
   * Stores the views as given, without checks; bind is the path that ensures none is null and that
   * all come from under rootView.
   */
  public ActivityWallpaperTouchBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNavBack, @NonNull ImageView ivPreviewImg, @NonNull TouchWallpaperView ivWallpaper, @NonNull RelativeLayout rlNavTitleBar, @NonNull ImageView setWallpaperBtn) {
    this.rootView = rootView;
    this.ivNavBack = ivNavBack;
    this.ivPreviewImg = ivPreviewImg;
    this.ivWallpaper = ivWallpaper;
    this.rlNavTitleBar = rlNavTitleBar;
    this.setWallpaperBtn = setWallpaperBtn;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the type bind casts the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params for, so the root's
   * layout_* attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityWallpaperTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperTouchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_wallpaper_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperTouchBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed; e.g. if
    // ivNavBack is found but ivPreviewImg is not, id is R.id.ivPreviewImg and the last three
    // lookups never run.
    missingId: {
      id = R.id.ivNavBack;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.ivPreviewImg;
      ImageView ivPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImg == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      TouchWallpaperView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.rlNavTitleBar;
      RelativeLayout rlNavTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlNavTitleBar == null) {
        break missingId;
      }

      id = R.id.setWallpaperBtn;
      ImageView setWallpaperBtn = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a layout whose root is not a FrameLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivityWallpaperTouchBinding((FrameLayout) rootView, ivNavBack, ivPreviewImg, ivWallpaper, rlNavTitleBar, setWallpaperBtn);
    }
    // getResourceName turns the integer id into its full resource name, so the message reads as a
    // view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
