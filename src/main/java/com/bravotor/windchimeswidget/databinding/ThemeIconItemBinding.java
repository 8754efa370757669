package com.bravotor.windchimeswidget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ThemeIconItemBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
