/*
 * Gives typed access to the views of the activity_main layout: the content pager, banner and
 * countdown views, and four tabs each made of a large icon, a small icon, a label and a box view.
 * Both inflate overloads inflate activity_main unattached and pass its root to bind. bind looks up
 * all twenty children in field order and builds the binding, or throws a NullPointerException
 * naming the first one not found.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.component.PreferentialCountDownView;

/**
 * Main screen: page content, the bottom tab bar (icon, small icon, label and click box per tab), free-ad banner, pending-order countdown and the welcome ad box (layout activity_main).
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind, so activity_main must have a LinearLayout root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adBoxWelcome;

  /**
   * bind assigns the found view to a ViewPager2, so a view of another class under this id fails
   * there with a ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPageContent;

  @NonNull
  public final ImageView ivIndexFreeAdBanner;

  /**
   * bind requires the view with this id to be a PreferentialCountDownView.
   */
  @NonNull
  public final PreferentialCountDownView vPayPreferential;

  @NonNull
  public final ImageView ivTabWidget;

  @NonNull
  public final ImageView ivTabWidgetSmall;

  @NonNull
  public final TextView tvTabWidget;

  /**
   * Declared as a plain View, so any view class with this id satisfies bind; the other three tab
   * box fields are typed the same way.
   */
  @NonNull
  public final View viewWidgetBox;

  @NonNull
  public final ImageView ivTabWallpaper;

  @NonNull
  public final ImageView ivTabWallpaperSmall;

  @NonNull
  public final TextView tvTabWallpaper;

  @NonNull
  public final View viewWallpaperBox;

  @NonNull
  public final ImageView ivTabTheme;

  @NonNull
  public final ImageView ivTabThemeSmall;

  @NonNull
  public final TextView tvTabTheme;

  @NonNull
  public final View viewThemeBox;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabMineSmall;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final View viewMineBox;

  /**
   * Parameters follow the lookup order in bind; swapping two of the same type, such as a tab's two
   * ImageViews, would still compile and wire the wrong views.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adBoxWelcome, @NonNull ViewPager2 viewPageContent, @NonNull ImageView ivIndexFreeAdBanner, @NonNull PreferentialCountDownView vPayPreferential, @NonNull ImageView ivTabWidget, @NonNull ImageView ivTabWidgetSmall, @NonNull TextView tvTabWidget, @NonNull View viewWidgetBox, @NonNull ImageView ivTabWallpaper, @NonNull ImageView ivTabWallpaperSmall, @NonNull TextView tvTabWallpaper, @NonNull View viewWallpaperBox, @NonNull ImageView ivTabTheme, @NonNull ImageView ivTabThemeSmall, @NonNull TextView tvTabTheme, @NonNull View viewThemeBox, @NonNull ImageView ivTabMine, @NonNull ImageView ivTabMineSmall, @NonNull TextView tvTabMine, @NonNull View viewMineBox) {
    this.rootView = rootView;
    this.adBoxWelcome = adBoxWelcome;
    this.viewPageContent = viewPageContent;
    this.ivIndexFreeAdBanner = ivIndexFreeAdBanner;
    this.vPayPreferential = vPayPreferential;
    this.ivTabWidget = ivTabWidget;
    this.ivTabWidgetSmall = ivTabWidgetSmall;
    this.tvTabWidget = tvTabWidget;
    this.viewWidgetBox = viewWidgetBox;
    this.ivTabWallpaper = ivTabWallpaper;
    this.ivTabWallpaperSmall = ivTabWallpaperSmall;
    this.tvTabWallpaper = tvTabWallpaper;
    this.viewWallpaperBox = viewWallpaperBox;
    this.ivTabTheme = ivTabTheme;
    this.ivTabThemeSmall = ivTabThemeSmall;
    this.tvTabTheme = tvTabTheme;
    this.viewThemeBox = viewThemeBox;
    this.ivTabMine = ivTabMine;
    this.ivTabMineSmall = ivTabMineSmall;
    this.tvTabMine = tvTabMine;
    this.viewMineBox = viewMineBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have nothing to build layout params from and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, which is then the only id reported.
    missingId: {
      // Each search covers the descendants of rootView but never rootView itself.
      id = R.id.adBoxWelcome;
      FrameLayout adBoxWelcome = ViewBindings.findChildViewById(rootView, id);
      if (adBoxWelcome == null) {
        break missingId;
      }

      id = R.id.viewPageContent;
      ViewPager2 viewPageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPageContent == null) {
        break missingId;
      }

      id = R.id.ivIndexFreeAdBanner;
      ImageView ivIndexFreeAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexFreeAdBanner == null) {
        break missingId;
      }

      id = R.id.vPayPreferential;
      PreferentialCountDownView vPayPreferential = ViewBindings.findChildViewById(rootView, id);
      if (vPayPreferential == null) {
        break missingId;
      }

      // The four tabs repeat the same four lookups: large icon, small icon, label, then box view.
      id = R.id.ivTabWidget;
      ImageView ivTabWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivTabWidget == null) {
        break missingId;
      }

      id = R.id.ivTabWidgetSmall;
      ImageView ivTabWidgetSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivTabWidgetSmall == null) {
        break missingId;
      }

      id = R.id.tvTabWidget;
      TextView tvTabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWidget == null) {
        break missingId;
      }

      id = R.id.viewWidgetBox;
      // The result is a plain View, so no class check applies beyond the id existing.
      View viewWidgetBox = ViewBindings.findChildViewById(rootView, id);
      if (viewWidgetBox == null) {
        break missingId;
      }

      id = R.id.ivTabWallpaper;
      ImageView ivTabWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivTabWallpaper == null) {
        break missingId;
      }

      id = R.id.ivTabWallpaperSmall;
      ImageView ivTabWallpaperSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivTabWallpaperSmall == null) {
        break missingId;
      }

      id = R.id.tvTabWallpaper;
      TextView tvTabWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWallpaper == null) {
        break missingId;
      }

      id = R.id.viewWallpaperBox;
      View viewWallpaperBox = ViewBindings.findChildViewById(rootView, id);
      if (viewWallpaperBox == null) {
        break missingId;
      }

      id = R.id.ivTabTheme;
      ImageView ivTabTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTheme == null) {
        break missingId;
      }

      id = R.id.ivTabThemeSmall;
      ImageView ivTabThemeSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivTabThemeSmall == null) {
        break missingId;
      }

      id = R.id.tvTabTheme;
      TextView tvTabTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTheme == null) {
        break missingId;
      }

      id = R.id.viewThemeBox;
      View viewThemeBox = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeBox == null) {
        break missingId;
      }

      id = R.id.ivTabMine;
      ImageView ivTabMine = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMine == null) {
        break missingId;
      }

      id = R.id.ivTabMineSmall;
      ImageView ivTabMineSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMineSmall == null) {
        break missingId;
      }

      id = R.id.tvTabMine;
      TextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.viewMineBox;
      View viewMineBox = ViewBindings.findChildViewById(rootView, id);
      if (viewMineBox == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; the cast of rootView happens only
      // after all twenty lookups succeed.
      return new ActivityMainBinding((LinearLayout) rootView, adBoxWelcome, viewPageContent, ivIndexFreeAdBanner, vPayPreferential, ivTabWidget, ivTabWidgetSmall, tvTabWidget, viewWidgetBox, ivTabWallpaper, ivTabWallpaperSmall, tvTabWallpaper, viewWallpaperBox, ivTabTheme, ivTabThemeSmall, tvTabTheme, viewThemeBox, ivTabMine, ivTabMineSmall, tvTabMine, viewMineBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if viewMineBox is absent the message ends in id/viewMineBox, after all nineteen
    // earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
