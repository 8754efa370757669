package com.bravotor.windchimeswidget.ui.dialog;

public interface ViewMarker {
}
