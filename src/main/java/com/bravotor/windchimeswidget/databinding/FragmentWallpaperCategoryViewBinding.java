/*
 * Inflates the fragment_wallpaper_category_view layout and binds its single RecyclerView, found by
 * the recyclerView id. If that child is missing, inflate throws a NullPointerException that names
 * the id instead of returning a binding.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.windchimeswidget.R;

public final class FragmentWallpaperCategoryViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentWallpaperCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root is left detached.
    View rootView = inflater.inflate(R.layout.fragment_wallpaper_category_view, null, false);
    int id;
    // A failed lookup breaks out of this block with id still set, and the code below the block
    // turns that id into the error message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // line throw a ClassCastException.
      return new FragmentWallpaperCategoryViewBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
