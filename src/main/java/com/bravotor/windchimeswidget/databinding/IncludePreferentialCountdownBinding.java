/*
 * Builds a binding for the three TextViews of the countdown, one each for hours, minutes and
 * seconds. Both inflate overloads end in bind: the one-argument form passes a null parent and
 * false, and the three-argument form inflates under the parent and adds the root to it on request.
 * bind looks the three ids up in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * Preferential-offer countdown: hours, minutes and seconds (layout include_preferential_countdown).
 */
public final class IncludePreferentialCountdownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final TextView tvCountDownSecond;

  public IncludePreferentialCountdownBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCountDownHour,
      @NonNull TextView tvCountDownMinute, @NonNull TextView tvCountDownSecond) {
    this.rootView = rootView;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePreferentialCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false keeps the root detached and avoids addView on a null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePreferentialCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params here, and
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.include_preferential_countdown, parent, false);
    // If attachToParent is true and parent is null, addView on the null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePreferentialCountdownBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Lookups run hour, then minute, then second, and a break leaves id at the one that failed; if
    // only the minute view is missing, the message names tvCountDownMinute.
    missingId: {
      id = R.id.tvCountDownHour;
      TextView tvCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tvCountDownMinute;
      TextView tvCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownMinute == null) {
        break missingId;
      }

      id = R.id.tvCountDownSecond;
      TextView tvCountDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSecond == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, and getRoot returns it with that
      // type.
      return new IncludePreferentialCountdownBinding((FrameLayout) rootView, tvCountDownHour,
          tvCountDownMinute, tvCountDownSecond);
    }
    // getResourceName returns the id's full package:type/name form, which the message then quotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
