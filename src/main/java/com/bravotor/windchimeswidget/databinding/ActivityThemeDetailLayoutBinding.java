/*
 * Binds the activity_theme_detail_layout views, including one included sub-layout, to typed
 * fields. The inflate overloads create the tree and pass its root to bind, which checks the
 * children by id in a fixed order. The include is located like any other view and then wrapped in
 * its own binding class, so its inner views are reached through that nested object. The first
 * absent view stops the lookups and raises an exception naming it. Otherwise the root and its
 * twelve children are stored in final fields.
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
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.windchimeswidget.R;
import com.youth.banner.Banner;

/**
 * Theme detail: navigation bar, cover banner, like, icon grid and the two apply buttons (layout activity_theme_detail_layout).
 */
public final class ActivityThemeDetailLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts its argument to LinearLayout after all lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view. The included navigation's own views are reached through
   * its fields.
   */
  @NonNull
  public final BaseIncludeNavigationBinding themeNav;

  @NonNull
  public final Banner bannerThemeCover;

  @NonNull
  public final TextView themeDetailTitle;

  @NonNull
  public final ImageView ivThemeHead;

  @NonNull
  public final TextView tvThemeAuthor;

  @NonNull
  public final RecyclerView flagThemeDetail;

  @NonNull
  public final ImageView ivHart;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView includeAppIcon;

  @NonNull
  public final RecyclerView iconRecycler;

  @NonNull
  public final TextView useIcon;

  @NonNull
  public final TextView useTheme;

  public ActivityThemeDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull BaseIncludeNavigationBinding themeNav, @NonNull Banner bannerThemeCover, @NonNull TextView themeDetailTitle, @NonNull ImageView ivThemeHead, @NonNull TextView tvThemeAuthor, @NonNull RecyclerView flagThemeDetail, @NonNull ImageView ivHart, @NonNull TextView tvCollect, @NonNull TextView includeAppIcon, @NonNull RecyclerView iconRecycler, @NonNull TextView useIcon, @NonNull TextView useTheme) {
    this.rootView = rootView;
    this.themeNav = themeNav;
    this.bannerThemeCover = bannerThemeCover;
    this.themeDetailTitle = themeDetailTitle;
    this.ivThemeHead = ivThemeHead;
    this.tvThemeAuthor = tvThemeAuthor;
    this.flagThemeDetail = flagThemeDetail;
    this.ivHart = ivHart;
    this.tvCollect = tvCollect;
    this.includeAppIcon = includeAppIcon;
    this.iconRecycler = iconRecycler;
    this.useIcon = useIcon;
    this.useTheme = useTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind. Attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_theme_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // The order of checks decides which missing view is reported: themeNav first, useTheme last.
    missingId: {
      id = R.id.themeNav;
      // Found as a plain View so that the same null check covers the include before it is wrapped.
      View themeNavView = ViewBindings.findChildViewById(rootView, id);
      if (themeNavView == null) {
        break missingId;
      }
      // The nested bind runs before bannerThemeCover and later views are looked up. Any exception
      // it throws propagates from here, and those views are never checked.
      BaseIncludeNavigationBinding themeNav = BaseIncludeNavigationBinding.bind(themeNavView);

      id = R.id.bannerThemeCover;
      Banner bannerThemeCover = ViewBindings.findChildViewById(rootView, id);
      if (bannerThemeCover == null) {
        break missingId;
      }

      id = R.id.themeDetailTitle;
      TextView themeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeDetailTitle == null) {
        break missingId;
      }

      id = R.id.ivThemeHead;
      ImageView ivThemeHead = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeHead == null) {
        break missingId;
      }

      id = R.id.tvThemeAuthor;
      TextView tvThemeAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeAuthor == null) {
        break missingId;
      }

      id = R.id.flagThemeDetail;
      RecyclerView flagThemeDetail = ViewBindings.findChildViewById(rootView, id);
      if (flagThemeDetail == null) {
        break missingId;
      }

      id = R.id.ivHart;
      ImageView ivHart = ViewBindings.findChildViewById(rootView, id);
      if (ivHart == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.includeAppIcon;
      TextView includeAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeAppIcon == null) {
        break missingId;
      }

      id = R.id.iconRecycler;
      RecyclerView iconRecycler = ViewBindings.findChildViewById(rootView, id);
      if (iconRecycler == null) {
        break missingId;
      }

      id = R.id.useIcon;
      TextView useIcon = ViewBindings.findChildViewById(rootView, id);
      if (useIcon == null) {
        break missingId;
      }

      id = R.id.useTheme;
      TextView useTheme = ViewBindings.findChildViewById(rootView, id);
      if (useTheme == null) {
        break missingId;
      }

      // Arguments match the constructor order, which is also the lookup order. Several share
      // TextView, ImageView or RecyclerView, so a swap would still compile.
      return new ActivityThemeDetailLayoutBinding((LinearLayout) rootView, themeNav, bannerThemeCover, themeDetailTitle, ivThemeHead, tvThemeAuthor, flagThemeDetail, ivHart, tvCollect, includeAppIcon, iconRecycler, useIcon, useTheme);
    }
    // Reached only via break. Converts the id to package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
