/*
 * Empty listener type; BrightnessObserver casts the listener it holds to WidgetResidentService.
 */
package com.bravotor.windchimeswidget.utils;

public interface BrightnessChangeListener {
}
