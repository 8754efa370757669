/*
 * Binds the repeat picker dialog and checks that a NumberPicker, a right-hand FrameLayout and a
 * ShapeButton exist under the ShapeRelativeLayout root. Only the button is kept, in both button
 * and numPickerBt; the picker and the container are verified but not stored. Both inflate
 * overloads route through bind, which throws a NullPointerException naming the first missing id.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.bravotor.windchimeswidget.R;
import com.shawnlin.numberpicker.NumberPicker;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class DialogRepeatPickerBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeButton button;
  /**
   * The same button as button, under the name of its id (numPickerBt).
   */
  @NonNull
  public final ShapeButton numPickerBt;

  public DialogRepeatPickerBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeButton button) {
    this.rootView = rootView;
    this.button = button;
    this.numPickerBt = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes the root's layout parameters, but attaching is left to the next step so
    // bind receives the root.
    View root = inflater.inflate(R.layout.dialog_repeat_picker, parent, false);
    // A non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatPickerBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Lookups run in the order mode_picker, right_container, numPickerBt. For example, if
    // right_container is absent, id still holds it when the block breaks, so the message names
    // that view.
    missingId: {
      id = R.id.mode_picker;
      NumberPicker modePicker = ViewBindings.findChildViewById(rootView, id);
      if (modePicker == null) {
        break missingId;
      }

      id = R.id.right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.numPickerBt;
      ShapeButton numPickerBt = ViewBindings.findChildViewById(rootView, id);
      if (numPickerBt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeRelativeLayout.
      return new DialogRepeatPickerBinding((ShapeRelativeLayout) rootView, numPickerBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
