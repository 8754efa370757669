/*
 * Implements ViewBinding with no views or factory methods; getRoot always returns null.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AdapterWidgetItemRow6Binding implements ViewBinding {
  @Override
  @Nullable
  public View getRoot() {
    return null;
  }
}
