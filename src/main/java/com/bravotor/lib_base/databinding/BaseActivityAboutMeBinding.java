/*
 * Holds typed references to the about page's views and builds them from a layout. inflate creates
 * the view tree and hands it to bind. bind looks up each required child by id and fails at once,
 * naming the missing id's resource. The nested navigation bar is wrapped by its own binding class.
 */
package com.bravotor.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.R;

/**
 * About page: navigation bar, app icon and name (layout base_activity_about_me).
 */
public final class BaseActivityAboutMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseIncludeNavigationBinding navTitle;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * Takes views that have already been found. bind is the usual way to get an instance.
   */
  public BaseActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull BaseIncludeNavigationBinding navTitle, @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.navTitle = navTitle;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false, then adding the root afterwards, still gives the root
    // layout params from parent. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.base_activity_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityAboutMeBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.navTitle;
      View navTitleView = ViewBindings.findChildViewById(rootView, id);
      if (navTitleView == null) {
        break missingId;
      }
      // navTitle is an included layout, so its view is wrapped in its own binding rather than
      // stored directly.
      BaseIncludeNavigationBinding navTitle = BaseIncludeNavigationBinding.bind(navTitleView);

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Calling bind on any other
      // view throws a ClassCastException.
      return new BaseActivityAboutMeBinding((LinearLayout) rootView, navTitle, ivAppIcon, tvAppName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
