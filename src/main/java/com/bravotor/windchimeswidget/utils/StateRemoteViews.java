/*
 * RemoteViews subclass, built only by subclasses through a constructor passing a null Map.
 */
package com.bravotor.windchimeswidget.utils;

import android.widget.RemoteViews;

import java.util.Map;

public class StateRemoteViews<E> extends RemoteViews {

  protected StateRemoteViews() {
    super((Map) null);
  }

}
