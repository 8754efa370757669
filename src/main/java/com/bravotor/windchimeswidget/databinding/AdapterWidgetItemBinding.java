/*
 * Implements ViewBinding without fields or factory methods; getRoot always returns null.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AdapterWidgetItemBinding implements ViewBinding {
  @Override
  @Nullable
  public View getRoot() {
    return null;
  }
}
