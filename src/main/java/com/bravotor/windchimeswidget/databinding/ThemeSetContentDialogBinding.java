/*
 * Binds theme_set_content_dialog, a LinearLayout root holding a close ImageView, a RecyclerView
 * and a TextView, into final fields. Each instance is made by bind, directly or through inflate.
 * bind looks up themeDialogClose, themeSetRlv and whySetTv in that order and throws
 * NullPointerException with the resource name of the first one missing.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * Apply-theme dialog: close, items and why-not-together link (layout theme_set_content_dialog).
 */
public final class ThemeSetContentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView themeDialogClose;

  @NonNull
  public final RecyclerView themeSetRlv;

  @NonNull
  public final TextView whySetTv;

  /**
   * Stores the four views as given; it does not check that they come from the same layout.
   */
  public ThemeSetContentDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView themeDialogClose, @NonNull RecyclerView themeSetRlv, @NonNull TextView whySetTv) {
    this.rootView = rootView;
    this.themeDialogClose = themeDialogClose;
    this.themeSetRlv = themeSetRlv;
    this.whySetTv = whySetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSetContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no LayoutParams from XML; a container that adds it
    // later without params uses its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSetContentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the new root rather than parent, and bind needs
    // that root to find the three ids.
    View root = inflater.inflate(R.layout.theme_set_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSetContentDialogBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.themeDialogClose;
      ImageView themeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (themeDialogClose == null) {
        break missingId;
      }

      id = R.id.themeSetRlv;
      RecyclerView themeSetRlv = ViewBindings.findChildViewById(rootView, id);
      if (themeSetRlv == null) {
        break missingId;
      }

      id = R.id.whySetTv;
      TextView whySetTv = ViewBindings.findChildViewById(rootView, id);
      if (whySetTv == null) {
        break missingId;
      }

      // Example: a tree whose root is a FrameLayout with all three ids passes every lookup and
      // then fails here with ClassCastException.
      return new ThemeSetContentDialogBinding((LinearLayout) rootView, themeDialogClose, themeSetRlv, whySetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
