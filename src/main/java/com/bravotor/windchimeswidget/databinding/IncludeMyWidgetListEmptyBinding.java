/*
 * Wraps a view that already exists, the empty-state include, and binds its two TextViews by id. It
 * is reached through FragmentMyWidgetListBinding.inflate, which passes the included view here, and
 * it throws a NullPointerException naming the first of the two ids it cannot find.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.windchimeswidget.R;

public final class IncludeMyWidgetListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyButton;

  @NonNull
  public final TextView emptyTitle;

  public IncludeMyWidgetListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyButton, @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks the children up under the given root and does not inflate anything, so the root must
   * already contain tvEmptyButton and tvEmptyTitle.
   */
  @NonNull
  public static IncludeMyWidgetListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so if both views are missing the error names tvEmptyButton.
      id = R.id.tvEmptyButton;
      TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // The cast requires the included layout's root to be a LinearLayout.
      return new IncludeMyWidgetListEmptyBinding((LinearLayout) rootView, emptyButton, emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
