/*
 * Binds the widget category screen: a title view and a RecyclerView list under a LinearLayout
 * root. The inflate overloads build the tree and hand it to bind, which checks navTitle before
 * rcvWidgetList and throws a NullPointerException naming the first one it cannot find.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.windchimeswidget.R;

/**
 * One widget category: title bar and list (layout activity_widget_list).
 */
public final class ActivityWidgetListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyTitleView navTitle;

  @NonNull
  public final RecyclerView rcvWidgetList;

  /**
   * Keeps the three views exactly as passed; only bind checks that they exist.
   */
  public ActivityWidgetListBinding(@NonNull LinearLayout rootView, @NonNull MyTitleView navTitle, @NonNull RecyclerView rcvWidgetList) {
    this.rootView = rootView;
    this.navTitle = navTitle;
    this.rcvWidgetList = rcvWidgetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that a parent only provides layout params; parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityWidgetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetListBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // If navTitle is missing, the block is left before rcvWidgetList is searched, so only the
    // first absent id is reported even when both are missing.
    missingId: {
      id = R.id.navTitle;
      MyTitleView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.rcvWidgetList;
      RecyclerView rcvWidgetList = ViewBindings.findChildViewById(rootView, id);
      if (rcvWidgetList == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here.
      return new ActivityWidgetListBinding((LinearLayout) rootView, navTitle, rcvWidgetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
