/*
 * Holds typed references to the views of the fragment_my_wallpaper layout, built either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate overloads end
 * in bind. bind looks up each required id in a fixed order and wraps the included empty view in
 * its own binding. It throws a NullPointerException naming the first id it cannot find.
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
import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.windchimeswidget.R;

/**
 * My wallpapers: title bar, grid, empty view and the select-all / delete row (layout fragment_my_wallpaper).
 */
public final class FragmentMyWallpaperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyTitleView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeMyWidgetListEmptyBinding viewEmpty;

  @NonNull
  public final LinearLayout llBottomLine;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  /**
   * Stores the given views without checks; bind is the path that first verifies each one exists.
   */
  public FragmentMyWallpaperBinding(@NonNull LinearLayout rootView, @NonNull MyTitleView navTitle, @NonNull RecyclerView recyclerView, @NonNull IncludeMyWidgetListEmptyBinding viewEmpty, @NonNull LinearLayout llBottomLine, @NonNull ImageView ivCheckAll, @NonNull TextView tvCheckAll, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
    this.llBottomLine = llBottomLine;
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
  public static FragmentMyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams of the
    // parent's type from the root's layout_ attributes, without adding the view yet. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_my_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWallpaperBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; getting
    // to the end of the block means returning a binding.
    missingId: {
      id = R.id.navTitle;
      MyTitleView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // The include is located by its own id, and only its root is checked here. It is then handed
      // to the nested binding's bind, so the views inside it are reached through viewEmpty.
      View viewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyView == null) {
        break missingId;
      }
      IncludeMyWidgetListEmptyBinding viewEmpty = IncludeMyWidgetListEmptyBinding.bind(viewEmptyView);

      id = R.id.llBottomLine;
      LinearLayout llBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLine == null) {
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

      // The cast assumes the layout's root is a LinearLayout; binding a tree with another root
      // type throws ClassCastException here, after all lookups have passed.
      return new FragmentMyWallpaperBinding((LinearLayout) rootView, navTitle, recyclerView, viewEmpty, llBottomLine, ivCheckAll, tvCheckAll, tvDelete);
    }
    // Example: if only tvDelete is absent, id still equals R.id.tvDelete when the block is left,
    // and the message reads Missing required view with ID:
    // com.bravotor.windchimeswidget:id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
