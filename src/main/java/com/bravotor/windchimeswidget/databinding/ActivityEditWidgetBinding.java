/*
 * Gives typed access to the views of the activity_edit_widget layout, whose root must be a
 * LinearLayout. The inflate overloads only inflate the layout and hand its root to bind, which
 * looks up fourteen required children in declaration order. It builds the binding only if all are
 * present, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.component.WidgetPreviewView;

/**
 * Widget editor: title bar, preview, property panel, banner box and the three bottom bars (not VIP, VIP, VIP-only widget) (layout activity_edit_widget).
 */
public final class ActivityEditWidgetBinding implements ViewBinding {
  /**
   * The root itself is not looked up by id; bind only casts it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyTitleView navTitle;

  /**
   * The typed assignment in bind means a view with this id of another class fails there with a
   * ClassCastException.
   */
  @NonNull
  public final WidgetPreviewView prvWidget;

  @NonNull
  public final TextView tvHintClick;

  @NonNull
  public final LinearLayout llPropertiesBox;

  @NonNull
  public final FrameLayout adBoxBanner;

  /**
   * This bar and the other two bottom bars are all required, so each must exist in the layout even
   * if hidden.
   */
  @NonNull
  public final LinearLayout llBottomNotVip;

  @NonNull
  public final LinearLayout llAddToLauncher;

  @NonNull
  public final TextView tvAddToLauncher;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final LinearLayout llBottomVip;

  @NonNull
  public final TextView tvVipSaveToLibrary;

  @NonNull
  public final TextView tvVipAddToLauncher;

  @NonNull
  public final LinearLayout llBottomVipWidget;

  @NonNull
  public final TextView tvOpenVip2;

  /**
   * Plain field assignment; nothing here checks that the views are non-null or belong to one
   * layout.
   */
  public ActivityEditWidgetBinding(@NonNull LinearLayout rootView, @NonNull MyTitleView navTitle, @NonNull WidgetPreviewView prvWidget, @NonNull TextView tvHintClick, @NonNull LinearLayout llPropertiesBox, @NonNull FrameLayout adBoxBanner, @NonNull LinearLayout llBottomNotVip, @NonNull LinearLayout llAddToLauncher, @NonNull TextView tvAddToLauncher, @NonNull TextView tvOpenVip, @NonNull LinearLayout llBottomVip, @NonNull TextView tvVipSaveToLibrary, @NonNull TextView tvVipAddToLauncher, @NonNull LinearLayout llBottomVipWidget, @NonNull TextView tvOpenVip2) {
    this.rootView = rootView;
    this.navTitle = navTitle;
    this.prvWidget = prvWidget;
    this.tvHintClick = tvHintClick;
    this.llPropertiesBox = llPropertiesBox;
    this.adBoxBanner = adBoxBanner;
    this.llBottomNotVip = llBottomNotVip;
    this.llAddToLauncher = llAddToLauncher;
    this.tvAddToLauncher = tvAddToLauncher;
    this.tvOpenVip = tvOpenVip;
    this.llBottomVip = llBottomVip;
    this.tvVipSaveToLibrary = tvVipSaveToLibrary;
    this.tvVipAddToLauncher = tvVipAddToLauncher;
    this.llBottomVipWidget = llBottomVipWidget;
    this.tvOpenVip2 = tvOpenVip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityEditWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so bind gets the layout root; a given parent only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_edit_widget, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWidgetBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // The block ends either in the return or by a break; only a break reaches the throw.
    missingId: {
      id = R.id.navTitle;
      MyTitleView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      // A failure stops the search at that id, so later ids are never checked and only the first
      // missing view is reported.
      id = R.id.prvWidget;
      WidgetPreviewView prvWidget = ViewBindings.findChildViewById(rootView, id);
      if (prvWidget == null) {
        break missingId;
      }

      id = R.id.tvHintClick;
      TextView tvHintClick = ViewBindings.findChildViewById(rootView, id);
      if (tvHintClick == null) {
        break missingId;
      }

      id = R.id.llPropertiesBox;
      LinearLayout llPropertiesBox = ViewBindings.findChildViewById(rootView, id);
      if (llPropertiesBox == null) {
        break missingId;
      }

      id = R.id.adBoxBanner;
      FrameLayout adBoxBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBoxBanner == null) {
        break missingId;
      }

      id = R.id.llBottomNotVip;
      LinearLayout llBottomNotVip = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNotVip == null) {
        break missingId;
      }

      id = R.id.llAddToLauncher;
      LinearLayout llAddToLauncher = ViewBindings.findChildViewById(rootView, id);
      if (llAddToLauncher == null) {
        break missingId;
      }

      id = R.id.tvAddToLauncher;
      TextView tvAddToLauncher = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToLauncher == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.llBottomVip;
      LinearLayout llBottomVip = ViewBindings.findChildViewById(rootView, id);
      if (llBottomVip == null) {
        break missingId;
      }

      id = R.id.tvVipSaveToLibrary;
      TextView tvVipSaveToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSaveToLibrary == null) {
        break missingId;
      }

      id = R.id.tvVipAddToLauncher;
      TextView tvVipAddToLauncher = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAddToLauncher == null) {
        break missingId;
      }

      id = R.id.llBottomVipWidget;
      LinearLayout llBottomVipWidget = ViewBindings.findChildViewById(rootView, id);
      if (llBottomVipWidget == null) {
        break missingId;
      }

      id = R.id.tvOpenVip2;
      TextView tvOpenVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip2 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityEditWidgetBinding((LinearLayout) rootView, navTitle, prvWidget, tvHintClick, llPropertiesBox, adBoxBanner, llBottomNotVip, llAddToLauncher, tvAddToLauncher, tvOpenVip, llBottomVip, tvVipSaveToLibrary, tvVipAddToLauncher, llBottomVipWidget, tvOpenVip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example ending in id/tvOpenVip2 if that view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
