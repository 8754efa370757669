/*
 * Inflates the theme_full_screen_layout layout and binds its one RecyclerView, which is found by
 * the themeFullRecycler id and stored under two field names. Both inflate overloads inflate the
 * layout under an optional parent, add the root to that parent when asked, and pass the root to
 * bind. If the list is missing, bind throws a NullPointerException that names the id.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bravotor.windchimeswidget.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ThemeFullScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView themeList;
  /**
   * The same list as themeList, under the name of its id (themeFullRecycler).
   */
  @NonNull
  public final RecyclerView themeFullRecycler;


  /**
   * The one list argument fills both themeList and themeFullRecycler, so the two fields always
   * refer to the same view.
   */
  public ThemeFullScreenLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView themeList) {
    this.rootView = rootView;
    this.themeList = themeList;
    this.themeFullRecycler = themeList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.theme_full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not inflate anything, so the given root must already contain a RecyclerView with the
   * themeFullRecycler id.
   */
  @NonNull
  public static ThemeFullScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      // id is set before the lookup, so a break out of the block leaves it pointing at the missing
      // view for the message below.
      id = R.id.themeFullRecycler;
      RecyclerView themeFullRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themeFullRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws a
      // ClassCastException.
      return new ThemeFullScreenLayoutBinding((FrameLayout) rootView, themeFullRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
