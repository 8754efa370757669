/*
 * Exposes the dialog_select_color tree through typed final fields. These are the root
 * LinearLayout, a title, a close icon, the ColorGradientView and BrightnessGradientView from the
 * colorpicker library, and five EditTexts for a hex value and for R, G, B and A. inflate builds
 * the tree and hands it to bind, which looks up the nine children in a fixed order. This class
 * holds only view references, with no listeners and no colour logic.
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
import com.bravotor.windchimeswidget.R;
import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;

/**
 * Colour picker dialog: gradient, brightness, hex and ARGB inputs (layout dialog_select_color).
 */
public final class DialogSelectColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ColorGradientView colorGradient;

  @NonNull
  public final BrightnessGradientView colorBrightness;

  @NonNull
  public final EditText etInputColorHex;

  @NonNull
  public final EditText etInputR;

  @NonNull
  public final EditText etInputG;

  @NonNull
  public final EditText etInputB;

  @NonNull
  public final EditText etInputA;

  /**
   * Takes ten parameters in the same order as the fields; bind supplies them after checking each
   * one is non-null.
   */
  public DialogSelectColorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull ColorGradientView colorGradient, @NonNull BrightnessGradientView colorBrightness, @NonNull EditText etInputColorHex, @NonNull EditText etInputR, @NonNull EditText etInputG, @NonNull EditText etInputB, @NonNull EditText etInputA) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.colorGradient = colorGradient;
    this.colorBrightness = colorBrightness;
    this.etInputColorHex = etInputColorHex;
    this.etInputR = etInputR;
    this.etInputG = etInputG;
    this.etInputB = etInputB;
    this.etInputA = etInputA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, with no container layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectColorBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // The first null among the nine lookups breaks to the throw, and views after it are not
    // searched for. The lookup order therefore decides which id a broken layout reports.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.colorGradient;
      // findChildViewById's generic result is cast to this local's type, so a view with this id
      // but of a different class fails with ClassCastException instead of yielding null.
      ColorGradientView colorGradient = ViewBindings.findChildViewById(rootView, id);
      if (colorGradient == null) {
        break missingId;
      }

      id = R.id.colorBrightness;
      BrightnessGradientView colorBrightness = ViewBindings.findChildViewById(rootView, id);
      if (colorBrightness == null) {
        break missingId;
      }

      id = R.id.etInputColorHex;
      EditText etInputColorHex = ViewBindings.findChildViewById(rootView, id);
      if (etInputColorHex == null) {
        break missingId;
      }

      id = R.id.etInputR;
      EditText etInputR = ViewBindings.findChildViewById(rootView, id);
      if (etInputR == null) {
        break missingId;
      }

      id = R.id.etInputG;
      EditText etInputG = ViewBindings.findChildViewById(rootView, id);
      if (etInputG == null) {
        break missingId;
      }

      id = R.id.etInputB;
      EditText etInputB = ViewBindings.findChildViewById(rootView, id);
      if (etInputB == null) {
        break missingId;
      }

      id = R.id.etInputA;
      EditText etInputA = ViewBindings.findChildViewById(rootView, id);
      if (etInputA == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogSelectColorBinding((LinearLayout) rootView, tvTitle, ivClose, colorGradient, colorBrightness, etInputColorHex, etInputR, etInputG, etInputB, etInputA);
    }
    // Example: if the layout lacks etInputG, the lookups through etInputR succeed, id is
    // R.id.etInputG, and the message ends in id/etInputG.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
