/*
 * Shows a bottom sheet where the user picks how a date repeats. A left wheel chooses one of five
 * modes, and the right container is refilled with that mode's own wheels each time the mode
 * changes. The caller sets repeatMode, selectedDate and optionally the callback before initView
 * runs. initView wires the confirm button, fills the mode wheel and builds the first right-side
 * view. showModePicker stores the newly inflated pickers in fields, and the confirm handler reads
 * only the pickers of the current mode, passes their values to the callback and then dismisses.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import cn.hutool.core.date.CalendarUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.shawnlin.numberpicker.NumberPicker;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.DialogRepeatPickerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.ui.DialogIds;

/**
 * 重复日期选择弹窗
 */
public class RepeatDatePickerDialog extends BaseDialog<DialogRepeatPickerBinding> {
    /**
     * Starts with an empty holiday list, so holiday mode offers no entries and confirming in it
     * just closes the dialog.
     */
    public RepeatDatePickerDialog(Activity context) {
        this(context, new ArrayList<>());
    }

    public RepeatDatePickerDialog(Activity context, ArrayList<String> holidayNames) {
        super(context);
        this.holidayNames = holidayNames;
        // The order must match RepeatMode's declaration order, because the mode wheel's index is
        // turned into a RepeatMode with values()[index].
        this.modeNames = new String[]{"不重复", "每年", "每月", "每周", "节假日"};
        // Monday comes first, so weekly wheel index 0 means Monday and 6 means Sunday; the
        // day-of-week conversion in showModePicker relies on this order.
        this.weekNames = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    }

    public void setCall(ViewMarker call) {
        this.callback = call;
    }

    /**
     * Receives the picked values on confirm; when it is null the dialog only closes.
     */
    public ViewMarker callback;

    /**
     * Index 0 on the mode wheel, which is NO_REPEAT.
     */
    public static final int DEFAULT_MODE = 0;
    public NumberPicker modePicker;
    public FrameLayout rightContainer;

    public NumberPicker weekPicker;

    public NumberPicker holidayPicker;


    // 不重复模式的年月日选择器
    public NumberPicker monthPicker;
    public NumberPicker dayPicker;
    public NumberPicker yearPicker;

    // 年度重复选择器
    public NumberPicker yearlyMonthPicker;
    public NumberPicker yearlyDayPicker;

    // 月度重复选择器
    public NumberPicker monthlyDayPicker;

    /**
     * Working date shared by the right-side builders. It is reset from selectedDate each time a
     * mode view is built, and in yearly mode its year decides the month lengths.
     */
    public Calendar selectedCalendar;

    /**
     * A parseable date string for the date-based modes, a weekday label from weekNames for weekly
     * mode, or a holiday name for holiday mode; a value that doesn't fit falls back to today or to
     * the first entry.
     */
    public String selectedDate;


    // 模式名称数组
    public String[] modeNames;

    public String[] weekNames;


    /**
     * Holiday name strings shown in holiday mode; the holiday picker's value is an index into this
     * list.
     */
    public ArrayList holidayNames;


    // 重复模式枚举
    public enum RepeatMode {


        NO_REPEAT,
        YEARLY,
        MONTHLY,
        WEEKLY,
        HOLIDAY;

        // 根据类型获取对应的RepeatMode
        public static RepeatMode getRepeatModeForType(String type) {
            switch (type) {
                case "month":
                    return MONTHLY;
                case "year":
                    return YEARLY;
                case "holiday":
                    return HOLIDAY;
                case "week":
                    return WEEKLY;
                default:
                    return NO_REPEAT;
            }
        }

    }


    /**
     * Must be non-null before initView, because showModePicker switches on it directly; only
     * initModePicker tolerates a bad value, by falling back to DEFAULT_MODE.
     */
    public RepeatMode repeatMode;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return DialogRepeatPickerBinding.inflate(inflater);
    }

    @Override
    public final void initView() {

        modePicker = findViewById(R.id.mode_picker);
        rightContainer = findViewById(R.id.right_container);


        modePicker.setWrapSelectorWheel(false);

        // 设置选择按钮点击事件
        binding.numPickerBt.setOnClickListener(v -> {
            // 根据不同模式处理选择结果
            String result = "";
            // Mode 0 (no repeat) builds no string here; its date reaches the callback through the
            // picker values read below.
            switch (modePicker.getValue()) {
                case 1: // 年度重复
                    result = getYearlyRepeatResult();
                    break;
                case 2: // 月度重复
                    result = getMonthlyRepeatResult();
                    break;
                case 3: // 每周重复
                    result = getWeeklyRepeatResult();
                    break;
                case 4: // 节假日
                    // With no holidays cached there is nothing to pick, so the dialog just closes.
                    if (holidayNames.isEmpty()) {
                        dismiss();
                        return;
                    }
                    result = getHolidayRepeatResult();
                    break;
            }

            // The mode is taken from the wheel index again, and only that mode's fields are filled
            // while the rest stay 0. Months and days are 1-based, weekIndex 0 is Monday, and
            // holidayIndex indexes holidayNames.
            if (callback != null) {
                RepeatMode mode = RepeatMode.values()[modePicker.getValue()];
                int year = 0, month = 0, day = 0, weekIndex = 0, holidayIndex = 0;
                switch (mode) {
                    case NO_REPEAT: year = yearPicker.getValue(); month = monthPicker.getValue(); day = dayPicker.getValue(); break;
                    case YEARLY: month = yearlyMonthPicker.getValue(); day = yearlyDayPicker.getValue(); break;
                    case MONTHLY: day = monthlyDayPicker.getValue(); break;
                    case WEEKLY: weekIndex = weekPicker.getValue(); break;
                    case HOLIDAY: holidayIndex = holidayPicker.getValue(); break;
                }
                callback.applyRepeatDate(mode, year, month, day, weekIndex, holidayIndex);
            }
            // Dismisses after the callback for every mode; only the empty-holiday case returns
            // earlier.
            dismiss();
        });

        initModePicker();
        showModePicker(repeatMode);
    }

    @Override
    public final void onDismissed(DialogInterface dialog) {
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getAnimationStyle() {
        return DialogIds.BOTTOM_ANIM_STYLE;
    }

    /**
     * Fills the left wheel with the five mode labels (values 0 to 4) and preselects repeatMode's
     * ordinal; scrolling it rebuilds the right side through showModePicker.
     */
    public final void initModePicker() {
        modePicker.setMinValue(0);
        modePicker.setMaxValue(modeNames.length - 1);
        modePicker.setDisplayedValues(modeNames);

        // 设置初始值
        try {
            int index = repeatMode.ordinal();
            modePicker.setValue(index);
        } catch (Exception e) {
            // 使用默认模式（不重复）
            modePicker.setValue(DEFAULT_MODE);
        }

        // 动态显示右侧选择器
        modePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            showModePicker(RepeatMode.values()[newVal]);
        });
    }


    /**
     * Sizes the no-repeat day wheel to the real length of the given 1-based month: month 2 of 2024
     * gives 1 to 29, and month 2 of 2023 gives 1 to 28. Day 1 is used because it exists in every
     * month, so the calendar never rolls into the next month before the maximum is read. A current
     * day past the new end is pulled back, so 31 becomes 30 when switching to April.
     */
    public final void updateDayPicker(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 设置日期范围
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(maxDay);

        // 确保当前选中的日期有效
        if (dayPicker.getValue() > maxDay) {
            dayPicker.setValue(maxDay);
        }

        // 生成日期数组
        String[] dayValues = new String[dayPicker.getMaxValue()];
        for (int i = 0; i < dayPicker.getMaxValue(); i++) {
            dayValues[i] = String.format("%d日", i + 1);
        }
        dayPicker.setDisplayedValues(dayValues);
    }


    /**
     * Drops the previous right-side view and inflates the one for the given mode, storing its
     * pickers in the fields the confirm handler reads. Each date-based branch re-parses
     * selectedDate and falls back to the current time on any exception.
     */
    public final void showModePicker(RepeatMode repeatMode) {
        rightContainer.removeAllViews();

        switch (repeatMode) {
            case NO_REPEAT:
                // 不重复模式，显示年月日选择器
                View noRepeatView = LayoutInflater.from(getContext()).inflate(R.layout.number_picker_year, null);

                yearPicker = noRepeatView.findViewById(R.id.yearPicker);
                monthPicker = noRepeatView.findViewById(R.id.monthPicker);
                dayPicker = noRepeatView.findViewById(R.id.dayPicker);

                yearPicker.setWrapSelectorWheel(false);
                monthPicker.setWrapSelectorWheel(false);
                dayPicker.setWrapSelectorWheel(false);

                // 解析已选择的日期
                try {
                    DateTime dateTime = DateUtil.parse(selectedDate);
                    selectedCalendar = dateTime.toCalendar();
                } catch (Exception e) {
                    selectedCalendar = Calendar.getInstance();
                }

                // 年份范围：前后各约100年
                int currentYear = selectedCalendar.get(Calendar.YEAR);
                // The range is 200 years around the parsed year, so 2024 gives 1924 to 2123; the
                // 200 labels below must stay in step with this range.
                int minYear = currentYear - 100;
                yearPicker.setMinValue(minYear);
                yearPicker.setMaxValue(currentYear + 99);
                yearPicker.setValue(currentYear);

                // 生成年份数组
                String[] yearValues = new String[200];
                for (int i = 0; i < 200; i++) {
                    yearValues[i] = String.format("%d年", minYear + i);
                }
                yearPicker.setDisplayedValues(yearValues);

                // 设置月份范围
                monthPicker.setMinValue(1);
                monthPicker.setMaxValue(12);
                // Calendar months are 0-based, so 1 is added to match the 1 to 12 wheel.
                monthPicker.setValue(selectedCalendar.get(Calendar.MONTH) + 1);

                // 生成月份数组
                String[] monthValues = new String[12];
                for (int i = 0; i < 12; i++) {
                    monthValues[i] = String.format("%d月", i + 1);
                }
                monthPicker.setDisplayedValues(monthValues);

                // Built only after year and month are set, because the day range depends on both.
                updateDayPicker(monthPicker.getValue(), yearPicker.getValue());

                // 年月变化时更新日期范围
                monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    updateDayPicker(newVal, yearPicker.getValue());
                });
                yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    updateDayPicker(monthPicker.getValue(), newVal);
                });

                rightContainer.addView(noRepeatView);
                break;

            case YEARLY:
                // 年度重复模式
                View yearlyView = LayoutInflater.from(getContext()).inflate(R.layout.number_picker_moth, null);

                yearlyMonthPicker = yearlyView.findViewById(R.id.yearlyMonthPicker);
                yearlyDayPicker = yearlyView.findViewById(R.id.yearlyDayPicker);

                yearlyMonthPicker.setWrapSelectorWheel(false);
                yearlyDayPicker.setWrapSelectorWheel(false);

                // 解析已选择的日期
                try {
                    DateTime dateTime = DateUtil.parse(selectedDate);
                    selectedCalendar = dateTime.toCalendar();
                } catch (Exception e) {
                    selectedCalendar = Calendar.getInstance();
                }

                // 设置月份范围
                yearlyMonthPicker.setMinValue(1);
                yearlyMonthPicker.setMaxValue(12);

                // 生成月份数组
                String[] months = new String[12];
                for (int i = 0; i < 12; i++) {
                    months[i] = String.format("%d月", i + 1);
                }
                yearlyMonthPicker.setDisplayedValues(months);

                // Preselects the month of the parsed date and sizes the day wheel for it.
                yearlyMonthPicker.setValue(selectedCalendar.get(Calendar.MONTH) + 1);
                updateYearlyDayPicker(selectedCalendar.get(Calendar.MONTH) + 1);

                // 添加月份变化监听
                yearlyMonthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    updateYearlyDayPicker(newVal);
                });


                rightContainer.addView(yearlyView);


                break;

            case MONTHLY:
                // 动态加载月度重复选择器
                View monthlyView = LayoutInflater.from(getContext()).inflate(R.layout.number_picker_day, null);
                monthlyDayPicker = monthlyView.findViewById(R.id.monthlyDayPicker);

                // 解析已选择的日期
                try {
                    DateTime dateTime = DateUtil.parse(selectedDate);
                    selectedCalendar = dateTime.toCalendar();
                } catch (Exception e) {
                    selectedCalendar = Calendar.getInstance();
                }

                monthlyDayPicker.setWrapSelectorWheel(false);

                // 设置日期范围 (1-31)
                monthlyDayPicker.setMinValue(1);
                // Always 31 days and not tied to any month, because the chosen day applies to
                // every month.
                monthlyDayPicker.setMaxValue(31);

                // 生成日期数组
                int selectedDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);

                String[] dayValues2 = new String[31];
                for (int i = 0; i < 31; i++) {
                    dayValues2[i] = String.format("%d日", i + 1);
                }
                monthlyDayPicker.setValue(selectedDay);
                monthlyDayPicker.setDisplayedValues(dayValues2);
                rightContainer.addView(monthlyView);

                break;

            case WEEKLY:
                // 动态加载每周重复选择器
                String[] weeklyValues = weekNames;
                View weeklyView = LayoutInflater.from(getContext()).inflate(R.layout.number_picker_week, null);
                // The weekday label equal to selectedDate decides the index, or 0 if none matches.
                // That index is turned into the matching day of the current Monday-first week, so
                // the wheel can then be set from a Calendar.
                int selectedIndex = 0;
                try {
                    for (int i = 0; i < weeklyValues.length; i++) {
                        if (Objects.equals(weeklyValues[i], selectedDate)) {
                            selectedIndex = i;
                        }
                    }
                    DateTime weekBegin = DateUtil.beginOfWeek(new Date(), true);
                    DateTime dateTime = DateUtil.offsetDay(weekBegin, selectedIndex);
                    selectedCalendar = CalendarUtil.calendar(dateTime);
                } catch (Exception e) {
                    selectedCalendar = Calendar.getInstance();
                }

                weekPicker = weeklyView.findViewById(R.id.weeklyPicker);
                weekPicker.setWrapSelectorWheel(false);

                weekPicker.setMinValue(0);
                weekPicker.setMaxValue(6);
                weekPicker.setDisplayedValues(weeklyValues);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and (weekDay + 5) % 7
                // moves it to the Monday-first index: Monday 2 gives 0, Wednesday 4 gives 2, and
                // Sunday 1 gives 6.
                int weekDay = selectedCalendar.get(Calendar.DAY_OF_WEEK);


                // 周一为第一项，周日为最后一项
                weekPicker.setValue((weekDay + 5) % 7);
                rightContainer.addView(weeklyView);
                break;


            case HOLIDAY:
                // 动态加载节假日选择器
                String[] holidayValues = (String[]) holidayNames.toArray(new String[0]);
                // Reuses the weekly layout and its weeklyPicker id to show the holiday list.
                View ardView = LayoutInflater.from(getContext()).inflate(R.layout.number_picker_week, null);

                holidayPicker = ardView.findViewById(R.id.weeklyPicker);
                holidayPicker.setWrapSelectorWheel(false);


                holidayPicker.setMinValue(0);
                // An empty holidayNames keeps the max at 0 and sets no labels.
                holidayPicker.setMaxValue(Math.max(holidayNames.size() - 1, 0));
                if (holidayValues.length > 0) {
                    holidayPicker.setDisplayedValues(holidayValues);
                }
                try {
                    // Selects the last holiday whose name equals selectedDate, or the first one
                    // when none matches.
                    int myIndex = 0;
                    for (int i = 0; i < holidayNames.size(); i++) {
                        if (Objects.equals(holidayNames.get(i), selectedDate)) {
                            myIndex = i;
                        }
                    }
                    holidayPicker.setValue(myIndex);
                } catch (Exception e) {
                    // 出错时默认选中第一个节日
                    holidayPicker.setValue(0);
                }


                rightContainer.addView(ardView);
                break;

        }

    }

    /**
     * Sizes the yearly day wheel for the given 1-based month in selectedCalendar's year, so
     * February has 29 days only when that year is a leap year. The day is reset to
     * selectedCalendar's day, clamped to the month length: a parsed day of 31 shows 30 for April
     * and 31 again for January.
     */
    public final void updateYearlyDayPicker(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(selectedCalendar.get(Calendar.YEAR), month - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 设置日期范围
        yearlyDayPicker.setMinValue(1);

        // 确保当前选中的日期有效
        int currentDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        // 保持当前日期不变（如果有效）
        int dayToSet = Math.min(currentDay, maxDay);

        yearlyDayPicker.setMaxValue(maxDay);


        // 生成日期数组
        String[] dayValues2 = new String[maxDay];
        for (int i = 0; i < maxDay; i++) {
            dayValues2[i] = String.format("%d日", i + 1);
        }

        yearlyDayPicker.setDisplayedValues(dayValues2);
        yearlyDayPicker.setValue(dayToSet);
    }


    /**
     * Combines the chosen month and day with selectedCalendar's year, truncates to the start of
     * that day and returns it as a date-only string.
     */
    private String getYearlyRepeatResult() {

        int month = yearlyMonthPicker.getValue();
        int day = yearlyDayPicker.getValue();
        int year = selectedCalendar.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        DateTime dateTime = DateUtil.beginOfDay(calendar.getTime());
        return DateUtil.parse(dateTime.toString()).toDateStr();
    }

    /**
     * Writes the chosen day into the shared selectedCalendar. Calendar is lenient by default, so a
     * day past the end of that month moves into the next month: day 31 on an April date yields May
     * 1.
     */
    private String getMonthlyRepeatResult() {
        // 根据月度重复逻辑返回日期
        int day = monthlyDayPicker.getValue();
        // 每个月指定日期重复
        selectedCalendar.set(Calendar.DAY_OF_MONTH, day);
        return DateUtil.date(selectedCalendar).toDateStr();
    }

    /**
     * Adds the wheel index to the Monday of the current week, so index 2 gives this week's
     * Wednesday.
     */
    private String getWeeklyRepeatResult() {
        // 返回本周中所选星期对应的日期
        int weekDay = weekPicker.getValue();

        // 获取本周的开始日期
        DateTime beginOfWeek = DateUtil.beginOfWeek(new Date(), true);
        // 获取当前选择的日期对应的星期的偏移量
        DateTime selectedDate = DateUtil.offsetDay(beginOfWeek, weekDay);
        return DateUtil.parse(selectedDate + "").toDateStr();
    }


    /**
     * The index is in range only while holidayNames is non-empty, which the confirm handler checks
     * before calling this.
     */
    private String getHolidayRepeatResult() {
        // 返回所选节假日名称
        return (String) holidayNames.get(holidayPicker.getValue());
    }

}
