/*
 * Binds the star sign picker dialog: a NumberPicker wheel and a confirm ShapeButton under a
 * ShapeRelativeLayout root. inflate creates the tree and bind looks up both children, throwing
 * with the name of the first one it cannot find.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Star sign picker: wheel and confirm (layout dialog_horoscope_picker).
 */
public final class DialogHoroscopePickerBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  /**
   * Bound from the id mode_picker; the field uses the camel-case form of that id, while
   * numPickerBt matches its id unchanged.
   */
  @NonNull
  public final NumberPicker modePicker;

  @NonNull
  public final ShapeButton numPickerBt;

  public DialogHoroscopePickerBinding(@NonNull ShapeRelativeLayout rootView, @NonNull NumberPicker modePicker, @NonNull ShapeButton numPickerBt) {
    this.rootView = rootView;
    this.modePicker = modePicker;
    this.numPickerBt = numPickerBt;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHoroscopePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static DialogHoroscopePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_horoscope_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHoroscopePickerBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // mode_picker is checked first, so if both views are absent the exception names mode_picker.
    missingId: {
      id = R.id.mode_picker;
      NumberPicker modePicker = ViewBindings.findChildViewById(rootView, id);
      if (modePicker == null) {
        break missingId;
      }

      id = R.id.numPickerBt;
      ShapeButton numPickerBt = ViewBindings.findChildViewById(rootView, id);
      if (numPickerBt == null) {
        break missingId;
      }

      // Casts the root to ShapeRelativeLayout; a different root type throws ClassCastException
      // here.
      return new DialogHoroscopePickerBinding((ShapeRelativeLayout) rootView, modePicker, numPickerBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
