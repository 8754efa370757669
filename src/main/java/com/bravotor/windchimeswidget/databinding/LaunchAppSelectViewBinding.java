/*
 * ViewBinding with no fields or factory, and its getRoot always returns null.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LaunchAppSelectViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
