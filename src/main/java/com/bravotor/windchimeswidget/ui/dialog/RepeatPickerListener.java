/*
 * Routes value changes from RepeatDatePickerDialog's NumberPickers by mode. Month changes (0) and
 * year changes (1) both call updateDayPicker with the current month and year. Mode 2 passes the
 * value to updateYearlyDayPicker, and any other mode switches the repeat mode.
 */
package com.bravotor.windchimeswidget.ui.dialog;

// 选择器数值变化回调
public final class RepeatPickerListener implements com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener {
    public final RepeatDatePickerDialog dialog;
    public final int mode;

    public RepeatPickerListener(RepeatDatePickerDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int oldVal, int newVal) {

        switch (mode) {
            case 0:
                int month = newVal;
                // 月份变化
                int year = dialog.yearPicker.getValue();
                // Pairs the new month with the year picker's current value.
                dialog.updateDayPicker(month, year);
                break;
            case 1:
                int year1 = newVal;
                // 年份变化
                int month1 = dialog.monthPicker.getValue();
                dialog.updateDayPicker(month1, year1);
                break;
            case 2:
                dialog.updateYearlyDayPicker(newVal);
                break;
            default:
                // 切换重复模式
                dialog.showModePicker(dialog.repeatMode = RepeatDatePickerDialog.RepeatMode.values()[newVal]);
                break;
        }
    }
}
