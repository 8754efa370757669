/*
 * Holds typed references to the views of the activity_my_widget layout, so screen code reaches
 * them as fields instead of through repeated id lookups. Both inflate overloads build the layout
 * and hand its root to bind. Bind finds each required child by id in a fixed order and then
 * constructs the instance. Code that already has an inflated root can call bind directly. All
 * fields are final and set once in the constructor, and no other state is kept.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import com.bravotor.windchimeswidget.R;

/**
 * My widgets: title row (back, help), size tabs, pages and the select-all / delete row (layout activity_my_widget).
 */
public final class ActivityMyWidgetBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. Bind casts its argument to LinearLayout only after
   * every child is found, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout navTitle;

  @NonNull
  public final ImageView navLeftButton;

  @NonNull
  public final ImageView navRightHelpMe;

  @NonNull
  public final CursorSlidingTabLayout tabWidgetClassify;

  @NonNull
  public final ViewPager2 vpWidgetContent;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  public ActivityMyWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout navTitle, @NonNull ImageView navLeftButton, @NonNull ImageView navRightHelpMe, @NonNull CursorSlidingTabLayout tabWidgetClassify, @NonNull ViewPager2 vpWidgetContent, @NonNull ImageView ivCheckAll, @NonNull TextView tvCheckAll, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.navTitle = navTitle;
    this.navLeftButton = navLeftButton;
    this.navRightHelpMe = navRightHelpMe;
    this.tabWidgetClassify = tabWidgetClassify;
    this.vpWidgetContent = vpWidgetContent;
    this.ivCheckAll = ivCheckAll;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs. When attachToParent is true, the addView below attaches it, and parent must then be
    // non-null or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWidgetBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Each lookup breaks out of this labeled block at the first null, so later views are never
    // searched. When several are absent, the message names the earliest in this order, e.g.
    // navTitle ahead of tvDelete.
    missingId: {
      id = R.id.navTitle;
      LinearLayout navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.navLeftButton;
      ImageView navLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (navLeftButton == null) {
        break missingId;
      }

      id = R.id.navRightHelpMe;
      ImageView navRightHelpMe = ViewBindings.findChildViewById(rootView, id);
      if (navRightHelpMe == null) {
        break missingId;
      }

      id = R.id.tabWidgetClassify;
      CursorSlidingTabLayout tabWidgetClassify = ViewBindings.findChildViewById(rootView, id);
      if (tabWidgetClassify == null) {
        break missingId;
      }

      id = R.id.vpWidgetContent;
      ViewPager2 vpWidgetContent = ViewBindings.findChildViewById(rootView, id);
      if (vpWidgetContent == null) {
        break missingId;
      }

      id = R.id.ivCheckAll;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ActivityMyWidgetBinding((LinearLayout) rootView, navTitle, navLeftButton, navRightHelpMe, tabWidgetClassify, vpWidgetContent, ivCheckAll, tvCheckAll, tvDelete);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
