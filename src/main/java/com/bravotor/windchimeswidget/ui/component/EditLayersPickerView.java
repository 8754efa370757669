/*
 * Shows a date row for a layer and opens a repeat-date dialog when tapped. initContent reads the
 * stored date and repeat-mode properties from the layer's content keys. It turns them into a label
 * and records selectedDate and repeatType, then loads holiday names. The static requestHolidays
 * fetches a year of holidays through EasyHttp into HolidayListListener, which passes them as JSON
 * to e1_2.d.encode under KEY_HOLIDAY_DATA. findHoliday and initContent read that same key back
 * with e1_2.getJsonList.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.data.net.api.GetHoliday;
import com.bravotor.windchimeswidget.ui.dialog.RepeatDatePickerDialog;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;
import com.tencent.bugly.proguard.e1_2;
import androidx.core.view.inputmethod.ViewCallbackRouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class EditLayersPickerView extends BaseEditLayersView {
    public RepeatDatePickerDialog repeatDialog;
    public TextView dateView;
    public TextView dateSelectView;
    /**
     * Set by initContent: repeatType is one of "month", "year", "week", "none" or "holiday", and
     * selectedDate holds a date, weekday or holiday name to match.
     */
    public String selectedDate, repeatType;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled near the end of initContent and handed to the dialog when it is first built.
     */
    public ArrayList<String> holidayNames;

    public EditLayersPickerView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(activity, config, layerConfig, listener);
    }

    @Override
    public final void initContent(){
        // 加载XML布局
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so the layout params are set explicitly before the view is
        // added at the end.
        View pickerView = inflater.inflate(R.layout.edit_date_picker_view, null);
        dateSelectView = pickerView.findViewById(R.id.tvDateSelect);
        dateView = pickerView.findViewById(R.id.tvDate);

        dateSelectView.setOnClickListener(view -> {
            // The dialog is built on the first tap, after holidayNames has been filled, and is
            // reused on later taps; its mode and date are seeded from the fields at that first
            // tap.
            if (repeatDialog == null) {
                // Create the repeat selection dialog
                repeatDialog = new RepeatDatePickerDialog(activity, holidayNames);

                // The dialog opens on the current choice; its confirm reaches ViewCallbackRouter.applyRepeatDate.
                repeatDialog.repeatMode = RepeatDatePickerDialog.RepeatMode.getRepeatModeForType(repeatType);
                repeatDialog.selectedDate = selectedDate;
                repeatDialog.setCall(new ViewCallbackRouter(this, 24));
            }
            // Show repeat selection dialog
            repeatDialog.show();
        });

        // Defaults used when no key matches or reading fails: today's date and no repeat.
        String selectDate = DateUtil.format(DateTime.now(),"yyyy-MM-dd");
        RepeatDatePickerDialog.RepeatMode mode = RepeatDatePickerDialog.RepeatMode.NO_REPEAT;

        try {
            for (String key : layerConfig.getContent()) {
                if(TextUtils.isEmpty(key)) continue;
                // A key containing "_date" is checked first, and when several keys match, the last
                // one read wins.
                if(key.contains("_date"))
                {
                    WidgetConfigBO.PropertiesBO properties = CalendarWidgetUtils.resolveProperty(key, config.getProperties());
                    if(properties != null)
                        selectDate = String.valueOf(properties.getData());
                }
                else if(key.contains("_repeat"))
                {
                    WidgetConfigBO.PropertiesBO properties = CalendarWidgetUtils.resolveProperty(key, config.getProperties());
                    if(properties != null)
                        mode = RepeatDatePickerDialog.RepeatMode.getRepeatModeForType(String.valueOf(properties.getData()));
                }
            }

        } catch (Exception e) {
            // For example, a null content array throws here and the defaults are kept.
            e.printStackTrace();
        }
        try {
            switch (mode){
                case MONTHLY -> {
                    // The digits in the pattern are literal, so a date on the 15th gives
                    // "2020-03-15" and the label "每月 - 15日".
                    selectedDate = DateUtil.format(DateUtil.parse(selectDate), "2020-03-dd");
                    dateView.setText("每月 - " + DateUtil.format(DateUtil.parse(selectDate), "dd日"));
                    repeatType = "month";
                }
                case YEARLY -> {
                    // A date of 15 July gives "2020-07-15" and the label "每年 - 07月15日".
                    selectedDate = DateUtil.format(DateUtil.parse(selectDate), "2020-MM-dd");
                    dateView.setText("每年 - " + DateUtil.format(DateUtil.parse(selectDate), "MM月dd日"));
                    repeatType = "year";
                }
                case WEEKLY -> {
                    String[] weekdays = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
                    // The stored value is a weekday index: "0" maps to 周一 and "6" to 周日; anything
                    // else throws into the catch below.
                    int selectedWeekday = Integer.parseInt(selectDate);
                    selectedDate = weekdays[selectedWeekday];
                    dateView.setText("每周 - " + weekdays[selectedWeekday]);
                    repeatType = "week";
                }
                case NO_REPEAT -> {
                    // Normalizes to yyyy-MM-dd, while the label shows the stored text as it is.
                    selectedDate = DateUtil.format(DateUtil.parse(selectDate), "yyyy-MM-dd");
                    dateView.setText(selectDate);
                    repeatType = "none";
                }
                case HOLIDAY -> {
                    // Drops the first 15 characters and the last one of the stored text before the
                    // lookup. No match gives null, and a text that is too short throws; either way
                    // control ends in the catch.
                    GetHoliday.ResponseData.DataDTO holiday = findHoliday(selectDate.substring(15, selectDate.length() - 1));
                    selectedDate = holiday.getHolidayName();
                    dateView.setText(holiday.getHolidayName());
                    repeatType = "holiday";
                }
            }
        } catch (Exception ignored){
            // Any failure above falls back to today's date with repeat type "none".
            dateView.setText(DateUtil.format(new Date(),"yyyy-MM-dd"));
            repeatType = "none";
        }

        List<GetHoliday.ResponseData.DataDTO> listData;
        try {
            // Any failure reading the stored list leaves no holiday names.
            listData = e1_2.getJsonList("KEY_HOLIDAY_DATA", GetHoliday.ResponseData.DataDTO.class);
        } catch (Exception e) {
            listData = new ArrayList<>();
        }
        if(holidayNames==null)
            holidayNames = new ArrayList<>();
        // Names are appended to whatever holidayNames already holds.
        for (GetHoliday.ResponseData.DataDTO holiday : listData) {
            holidayNames.add(holiday.getHolidayName());
        }
        dateSelectView.setText("时间设置");

        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams.topMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        llParams.leftMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        llParams.rightMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        pickerView.setLayoutParams(llParams);
        addView(pickerView);
    }

    /**
     * Requests holidays from today to one year later and returns at once; the result arrives later
     * in HolidayListListener.
     */
    public static void requestHolidays() {
        // 查询从今天起一年内的节假日
        String startDate = DateUtil.today();
        // 给定的时间上添加一年
        String endDate = DateUtil.format(DateUtil.offset(DateUtil.date(), DateField.YEAR, 1), "yyyy-MM-dd");

        GetHoliday getHoliday = new GetHoliday();
        getHoliday.setStartDate(startDate);
        getHoliday.setEndDate(endDate);
        // The request is tied to the application lifecycle, not to an activity.
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(getHoliday).request(new HolidayListListener());
    }

    /**
     * Linear search by exact name; returns the first match, or null when nothing matches or the
     * stored list cannot be read.
     */
    public static GetHoliday.ResponseData.DataDTO findHoliday(String holidayName) {
        try {
            List<GetHoliday.ResponseData.DataDTO> listData = e1_2.getJsonList("KEY_HOLIDAY_DATA", GetHoliday.ResponseData.DataDTO.class);
            for (GetHoliday.ResponseData.DataDTO holiday : listData) {
                if(Objects.equals(holiday.getHolidayName(), holidayName))
                    return holiday;
            }
        }catch (Exception e){
            return null;
        }
        return null;
    }
}
