/*
 * Holds typed references into the inflated base_activity_feedback tree: a submit view, two edit
 * fields and the navigation bar as a nested binding. Inflation always ends in bind. bind checks
 * each id in turn and either builds the instance or throws with the name of the first id it could
 * not find.
 */
package com.bravotor.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.R;

/**
 * Feedback page: navigation bar, feedback text, phone and submit (layout base_activity_feedback).
 */
public final class BaseActivityFeedbackBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot. bind casts the passed view to FrameLayout only once all
   * four children are found.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInputFeedInfo;

  @NonNull
  public final EditText etInputPhone;

  /**
   * Built by BaseIncludeNavigationBinding.bind from the view with id navTitle, so the navigation
   * bar's own views are reached through this nested object.
   */
  @NonNull
  public final BaseIncludeNavigationBinding navTitle;

  public BaseActivityFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText etInputFeedInfo, @NonNull EditText etInputPhone, @NonNull BaseIncludeNavigationBinding navTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputFeedInfo = etInputFeedInfo;
    this.etInputPhone = etInputPhone;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller then places getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only lends layout params. addView below
    // does the attaching, and it throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.base_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // The order btnSubmit, etInputFeedInfo, etInputPhone, navTitle decides which id is reported.
    // For example, if both edit fields are missing, only etInputFeedInfo is named, because the
    // first null breaks straight to the throw.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInputFeedInfo;
      EditText etInputFeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInputFeedInfo == null) {
        break missingId;
      }

      id = R.id.etInputPhone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.navTitle;
      View navTitleView = ViewBindings.findChildViewById(rootView, id);
      if (navTitleView == null) {
        break missingId;
      }
      BaseIncludeNavigationBinding navTitle = BaseIncludeNavigationBinding.bind(navTitleView);

      return new BaseActivityFeedbackBinding((FrameLayout) rootView, btnSubmit, etInputFeedInfo, etInputPhone, navTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
