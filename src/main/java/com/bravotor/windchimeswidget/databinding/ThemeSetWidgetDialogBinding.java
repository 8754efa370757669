/*
 * Inflates the theme_set_widget_dialog layout and binds its title TextView, its close ImageView
 * and its RecyclerView to fields. inflate looks them up in that order and throws a
 * NullPointerException naming the first id that is missing. Field names differ from the ids:
 * setTitle fills titleText, themeDialogClose fills closeButton and themeSetRlv fills themeSetList.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.windchimeswidget.R;

public final class ThemeSetWidgetDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView themeSetList;

  /**
   * Unlike the field order, the parameters start with closeButton and put rootView second, so
   * callers must pass the arguments in this order.
   */
  public ThemeSetWidgetDialogBinding(@NonNull ImageView closeButton,
      @NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull RecyclerView themeSetList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.themeSetList = themeSetList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSetWidgetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached and gets no layout params from
    // a container.
    View rootView = inflater.inflate(R.layout.theme_set_widget_dialog, null, false);
    int id;
    missingId: {
      // The title is looked up first; if both the title and the close button are missing, the
      // message names setTitle.
      id = R.id.setTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.themeDialogClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.themeSetRlv;
      RecyclerView themeSetList = ViewBindings.findChildViewById(rootView, id);
      if (themeSetList == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with closeButton before the root; the cast
      // requires the layout's root to be a RelativeLayout.
      return new ThemeSetWidgetDialogBinding(closeButton, (RelativeLayout) rootView, titleText,
          themeSetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
