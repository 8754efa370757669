/*
 * Gives a theme category page typed access to its RecyclerView and its empty-state view inside a
 * FrameLayout root. bind resolves recyclerView, then viewEmpty, and throws NullPointerException
 * naming whichever is missing first; both inflate overloads reach bind.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * One theme category: list (layout theme_category_list_layout).
 */
public final class ThemeCategoryListLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the id viewEmpty but kept as a plain View named emptyView, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View emptyView;

  public ThemeCategoryListLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeCategoryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeCategoryListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams, but the inflater never attaches to it; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.theme_category_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeCategoryListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Any view type is accepted for the empty state, since the local is declared as View; only
      // its absence makes bind fail.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for the cast to succeed.
      return new ThemeCategoryListLayoutBinding((FrameLayout) rootView, recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
