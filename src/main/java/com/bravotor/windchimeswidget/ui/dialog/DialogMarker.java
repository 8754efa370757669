package com.bravotor.windchimeswidget.ui.dialog;

/**
 * Empty interface with no methods; implementing it only adds the type.
 */
public interface DialogMarker {
}
