/*
 * Binds fragment_wallpaper: ten required descendants of a LinearLayout root, looked up one by one
 * and stored in final fields. The three text and image pairs for the top categories are separate
 * fields with matching numeric suffixes, so code that treats them as a set has to address each
 * pair by name. Inflation and binding follow one path: inflate delegates to bind, and bind throws
 * NullPointerException naming the first missing id.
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
 * Wallpaper tab: top bar with the three category switches, the DIY entry, category tabs and pages
 * (layout fragment_wallpaper).
 */
public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TextView topCategoryText1;

  @NonNull
  public final ImageView topCategoryImg1;

  @NonNull
  public final TextView topCategoryText2;

  @NonNull
  public final ImageView topCategoryImg2;

  @NonNull
  public final TextView topCategoryText3;

  @NonNull
  public final ImageView topCategoryImg3;

  @NonNull
  public final LinearLayout llDiyMyWallpaper;

  @NonNull
  public final CursorSlidingTabLayout themeTab;

  @NonNull
  public final ViewPager2 themeViewpager;

  /**
   * Assigns each view once; the fields are public and final, so the binding never changes which
   * views it points at.
   */
  public FragmentWallpaperBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTopBar, @NonNull TextView topCategoryText1, @NonNull ImageView topCategoryImg1, @NonNull TextView topCategoryText2, @NonNull ImageView topCategoryImg2, @NonNull TextView topCategoryText3, @NonNull ImageView topCategoryImg3, @NonNull LinearLayout llDiyMyWallpaper, @NonNull CursorSlidingTabLayout themeTab, @NonNull ViewPager2 themeViewpager) {
    this.rootView = rootView;
    this.llTopBar = llTopBar;
    this.topCategoryText1 = topCategoryText1;
    this.topCategoryImg1 = topCategoryImg1;
    this.topCategoryText2 = topCategoryText2;
    this.topCategoryImg2 = topCategoryImg2;
    this.topCategoryText3 = topCategoryText3;
    this.topCategoryImg3 = topCategoryImg3;
    this.llDiyMyWallpaper = llDiyMyWallpaper;
    this.themeTab = themeTab;
    this.themeViewpager = themeViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflated root itself is
    // returned in both cases and the binding is built from it rather than from the parent.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Lookups run in field order; only the first absent view is reported, even if several later
    // ones are missing too.
    missingId: {
      id = R.id.llTopBar;
      // ViewBindings.findChildViewById searches the root's children and their descendants rather
      // than the root itself, so an id placed on the root would not be found.
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.topCategoryText1;
      TextView topCategoryText1 = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryText1 == null) {
        break missingId;
      }

      id = R.id.topCategoryImg1;
      ImageView topCategoryImg1 = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryImg1 == null) {
        break missingId;
      }

      id = R.id.topCategoryText2;
      TextView topCategoryText2 = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryText2 == null) {
        break missingId;
      }

      id = R.id.topCategoryImg2;
      ImageView topCategoryImg2 = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryImg2 == null) {
        break missingId;
      }

      id = R.id.topCategoryText3;
      TextView topCategoryText3 = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryText3 == null) {
        break missingId;
      }

      id = R.id.topCategoryImg3;
      ImageView topCategoryImg3 = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryImg3 == null) {
        break missingId;
      }

      id = R.id.llDiyMyWallpaper;
      // llDiyMyWallpaper is required like every other view; a layout lacking this id makes bind
      // throw here.
      LinearLayout llDiyMyWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (llDiyMyWallpaper == null) {
        break missingId;
      }

      id = R.id.themeTab;
      CursorSlidingTabLayout themeTab = ViewBindings.findChildViewById(rootView, id);
      if (themeTab == null) {
        break missingId;
      }

      id = R.id.themeViewpager;
      ViewPager2 themeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (themeViewpager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several neighbors share a
      // type, so swapping two TextViews or two ImageViews would still compile.
      return new FragmentWallpaperBinding((LinearLayout) rootView, llTopBar, topCategoryText1, topCategoryImg1, topCategoryText2, topCategoryImg2, topCategoryText3, topCategoryImg3, llDiyMyWallpaper, themeTab, themeViewpager);
    }
    // For example, a missing topCategoryImg2 gives the message Missing required view with ID:
    // com.bravotor.windchimeswidget:id/topCategoryImg2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
