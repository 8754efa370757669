/*
 * Binds the four required children of the activity_wall_paper_scroll layout, plus its FrameLayout
 * root, to typed fields. The inflate overloads create the tree and delegate to bind, which checks
 * each id in turn and throws, naming the first absent view.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wallpaper pager: refresh layout around the paging list, and the progress overlay (layout activity_wall_paper_scroll).
 */
public final class ActivityWallPaperScrollBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts its argument to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout wallRefresh;

  @NonNull
  public final RecyclerView wallPaperRecycler;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final TextView progressText;

  public ActivityWallPaperScrollBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout wallRefresh, @NonNull RecyclerView wallPaperRecycler, @NonNull FrameLayout progressView, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.wallRefresh = wallRefresh;
    this.wallPaperRecycler = wallPaperRecycler;
    this.progressView = progressView;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallPaperScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallPaperScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wall_paper_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallPaperScrollBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      // The layout ids are snake_case (wall_refresh, wall_paper_recycler) while the fields are
      // camelCase, so searching the layout for the field name will not find these views.
      id = R.id.wall_refresh;
      SmartRefreshLayout wallRefresh = ViewBindings.findChildViewById(rootView, id);
      if (wallRefresh == null) {
        break missingId;
      }

      id = R.id.wall_paper_recycler;
      RecyclerView wallPaperRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wallPaperRecycler == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The order matches the constructor, and the
      // two FrameLayout arguments (root and progressView) would compile even if swapped.
      return new ActivityWallPaperScrollBinding((FrameLayout) rootView, wallRefresh, wallPaperRecycler, progressView, progressText);
    }
    // The resource name lookup turns the id into package:id/entry, so a missing refresh layout is
    // reported as wall_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
