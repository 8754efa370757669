/*
 * Collects the views of fragment_widget into one holder with final fields: two RecyclerViews, a
 * CursorSlidingTabLayout, an ImageView and two LinearLayouts, all under a LinearLayout root.
 * Creation always ends in bind, which resolves the six ids in order and throws
 * NullPointerException with the resource name of the first one that is absent.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import com.bravotor.windchimeswidget.R;

/**
 * Widget tab: top bar (help, my widgets), top categories, category tabs and the grid (layout fragment_widget).
 */
public final class FragmentWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final ImageView ivHelpMe;

  @NonNull
  public final LinearLayout llMyWidget;

  @NonNull
  public final RecyclerView rcvTopClassify;

  @NonNull
  public final CursorSlidingTabLayout tabWidgetClassify;

  @NonNull
  public final RecyclerView rcvWidgetList;

  /**
   * No lookups or null checks happen here; passing views from another layout would produce a
   * binding whose fields disagree with fragment_widget.
   */
  public FragmentWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTopBar, @NonNull ImageView ivHelpMe, @NonNull LinearLayout llMyWidget, @NonNull RecyclerView rcvTopClassify, @NonNull CursorSlidingTabLayout tabWidgetClassify, @NonNull RecyclerView rcvWidgetList) {
    this.rootView = rootView;
    this.llTopBar = llTopBar;
    this.ivHelpMe = ivHelpMe;
    this.llMyWidget = llMyWidget;
    this.rcvTopClassify = rcvTopClassify;
    this.tabWidgetClassify = tabWidgetClassify;
    this.rcvWidgetList = rcvWidgetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root whose XML layout_ attributes are dropped because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // The two RecyclerViews are looked up separately by id, rcvTopClassify before rcvWidgetList,
    // so the error tells which list is missing.
    missingId: {
      id = R.id.llTopBar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.ivHelpMe;
      ImageView ivHelpMe = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpMe == null) {
        break missingId;
      }

      id = R.id.llMyWidget;
      LinearLayout llMyWidget = ViewBindings.findChildViewById(rootView, id);
      if (llMyWidget == null) {
        break missingId;
      }

      id = R.id.rcvTopClassify;
      RecyclerView rcvTopClassify = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopClassify == null) {
        break missingId;
      }

      id = R.id.tabWidgetClassify;
      // The cast target is inferred from the local's type. If the view with this id is of another
      // class, the assignment throws ClassCastException instead of breaking out.
      CursorSlidingTabLayout tabWidgetClassify = ViewBindings.findChildViewById(rootView, id);
      if (tabWidgetClassify == null) {
        break missingId;
      }

      id = R.id.rcvWidgetList;
      RecyclerView rcvWidgetList = ViewBindings.findChildViewById(rootView, id);
      if (rcvWidgetList == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; it runs only after all six ids have resolved.
      return new FragmentWidgetBinding((LinearLayout) rootView, llTopBar, ivHelpMe, llMyWidget, rcvTopClassify, tabWidgetClassify, rcvWidgetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
