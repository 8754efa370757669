/*
 * Binds the help screen layout, whose LinearLayout root holds a MyTitleView with id navTitle. Both
 * inflate overloads create the view and pass it to bind. bind looks up that one child and throws a
 * NullPointerException naming the id if the child is absent. titleView and navTitle refer to the
 * same object.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.windchimeswidget.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ActivityWidgetHelpMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyTitleView titleView;
  /**
   * The same view as titleView, under the name of its id (navTitle).
   */
  @NonNull
  public final MyTitleView navTitle;

  public ActivityWidgetHelpMeBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitleView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.navTitle = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetHelpMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetHelpMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it; attaching is done
    // separately so bind always gets the new root and not the parent.
    View root = inflater.inflate(R.layout.activity_widget_help_me, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetHelpMeBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.navTitle;
      MyTitleView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityWidgetHelpMeBinding((LinearLayout) rootView, navTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
