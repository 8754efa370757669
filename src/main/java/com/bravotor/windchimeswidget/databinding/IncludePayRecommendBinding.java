/*
 * Inflates the include_pay_recommend layout and binds a RecyclerView and a title TextView. The
 * list is looked up before the title; the first lookup that fails stops inflate with a
 * NullPointerException that carries the missing view's resource name.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.windchimeswidget.R;

public final class IncludePayRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView recommendTitle;

  public IncludePayRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recommendList, @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.recommendList = recommendList;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root stays detached and gets no layout params from a
    // container.
    View rootView = inflater.inflate(R.layout.include_pay_recommend, null, false);
    int id;
    missingId: {
      // id is set before each lookup so that a break out of the block leaves it naming the view
      // that was not found.
      id = R.id.rcvRecommendList;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // This step is reached only when the list was found.
      id = R.id.tvRecommendTitle;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws a
      // ClassCastException here.
      return new IncludePayRecommendBinding((LinearLayout) rootView, recommendList,
          recommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
