/*
 * Wraps the three required views of fragment_theme_layout in one object whose root is a
 * LinearLayout: a title, a CursorSlidingTabLayout and a ViewPager2. inflate always funnels into
 * bind, which checks themeTitle, themeTab and themeViewpager in that order.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Theme tab: title, category tabs and pages (layout fragment_theme_layout).
 */
public final class FragmentThemeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final CursorSlidingTabLayout themeTab;

  @NonNull
  public final ViewPager2 themeViewpager;

  public FragmentThemeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView themeTitle, @NonNull CursorSlidingTabLayout themeTab, @NonNull ViewPager2 themeViewpager) {
    this.rootView = rootView;
    this.themeTitle = themeTitle;
    this.themeTab = themeTab;
    this.themeViewpager = themeViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot narrows the ViewBinding return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by hand below, so a null
    // parent is allowed whenever attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Lookups stop at the first missing view. If themeTab is absent, themeViewpager is never
    // searched for and the error names themeTab.
    missingId: {
      id = R.id.themeTitle;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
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

      // Only after all three views are found is the root cast to LinearLayout; a tree with a
      // different root type throws ClassCastException rather than the missing-view error.
      return new FragmentThemeLayoutBinding((LinearLayout) rootView, themeTitle, themeTab, themeViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
