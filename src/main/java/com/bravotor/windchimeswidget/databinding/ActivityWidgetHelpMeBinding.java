package com.bravotor.windchimeswidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.component.MyTitleView;

/**
 * Binding for the help screen; exposes the root LinearLayout and its title bar.
 */
public final class ActivityWidgetHelpMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyTitleView titleView;

  /**
   * Both views must be non-null; no lookup or check happens here.
   */
  public ActivityWidgetHelpMeBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitleView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
