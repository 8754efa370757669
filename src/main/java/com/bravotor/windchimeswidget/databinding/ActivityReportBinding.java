/*
 * Binds the views of the activity_report layout to typed fields. Either inflate overload builds
 * the layout and passes its root to bind, which looks up the seven required children by id and
 * stops at the first one absent. The instance holds only final view references assigned in the
 * constructor, so each inflated root needs its own binding.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.windchimeswidget.R;

/**
 * Report screen: title bar, reported picture, upload hint, picked-image row (a tap on it picks
 * images), contact and content inputs, submit (layout activity_report).
 */
public final class ActivityReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the view it receives to LinearLayout as its last step before
   * constructing.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyTitleView topBar;

  @NonNull
  public final ImageView reportImg;

  @NonNull
  public final TextView imgPlaceholder;

  @NonNull
  public final LinearLayout imgView;

  @NonNull
  public final EditText mobileText;

  @NonNull
  public final EditText reportContent;

  @NonNull
  public final TextView submitBtn;

  /**
   * Parameters follow the order in which bind looks up the views. Several share a type (two
   * EditText, two LinearLayout, two TextView), so swapped arguments still compile and would store
   * the wrong views.
   */
  public ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull MyTitleView topBar, @NonNull ImageView reportImg, @NonNull TextView imgPlaceholder, @NonNull LinearLayout imgView, @NonNull EditText mobileText, @NonNull EditText reportContent, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.reportImg = reportImg;
    this.imgPlaceholder = imgPlaceholder;
    this.imgView = imgView;
    this.mobileText = mobileText;
    this.reportContent = reportContent;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent.
    // Attaching, when asked for, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Views are checked from topBar to submitBtn. The first null leaves the block with id still
    // naming that view.
    missingId: {
      id = R.id.topBar;
      MyTitleView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.reportImg;
      ImageView reportImg = ViewBindings.findChildViewById(rootView, id);
      if (reportImg == null) {
        break missingId;
      }

      id = R.id.imgPlaceholder;
      TextView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.imgView;
      LinearLayout imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.mobileText;
      EditText mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.reportContent;
      EditText reportContent = ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, topBar, reportImg, imgPlaceholder, imgView,
          mobileText, reportContent, submitBtn);
    }
    // getResourceName renders the id as package:id/entry, e.g. ending in id/mobileText when that
    // input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
