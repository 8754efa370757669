/*
 * Inflates the fragment_my_widget_list layout, then binds its RecyclerView and its empty-state
 * include, which IncludeMyWidgetListEmptyBinding.bind wraps in a nested binding. The lookups run
 * in a fixed order, and the first child that cannot be found ends inflate with a
 * NullPointerException naming that id.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.windchimeswidget.R;

public final class FragmentMyWidgetListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IncludeMyWidgetListEmptyBinding emptyView;

  @NonNull
  public final RecyclerView widgetList;

  public FragmentMyWidgetListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView widgetList, @NonNull IncludeMyWidgetListEmptyBinding emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.widgetList = widgetList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is attached nowhere here and gets no layout params from a
    // container.
    View rootView = inflater.inflate(R.layout.fragment_my_widget_list, null, false);
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block can report that id.
    missingId: {
      id = R.id.rcvWidgetList;
      RecyclerView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The include is bound by its own class, which throws in the same way if tvEmptyButton or
      // tvEmptyTitle is missing inside it.
      IncludeMyWidgetListEmptyBinding binding_viewEmpty = IncludeMyWidgetListEmptyBinding.bind(viewEmpty);

      return new FragmentMyWidgetListBinding((FrameLayout) rootView, widgetList, binding_viewEmpty);
    }
    // getResourceName gives the full package:type/name form of the id, which makes the message
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
