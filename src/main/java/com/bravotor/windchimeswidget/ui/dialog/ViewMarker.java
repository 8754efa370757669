package com.bravotor.windchimeswidget.ui.dialog;

/** Receives the choice confirmed in {@link RepeatDatePickerDialog}; only the chosen mode's fields are set. */
public interface ViewMarker {
    void applyRepeatDate(RepeatDatePickerDialog.RepeatMode mode, int year, int month, int day, int weekIndex, int holidayIndex);
}
