/*
 * Receives the holiday list from the request made by EditLayersPickerView.requestHolidays,
 * serializes it with Gson and passes the JSON to e1_2.d.encode under KEY_HOLIDAY_DATA, the key the
 * picker reads back.
 */
package com.bravotor.windchimeswidget.ui.component;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetHoliday;
import com.tencent.bugly.proguard.e1_2;

import java.util.List;

class HolidayListListener implements OnHttpListener<GetHoliday.ResponseData> {
public HolidayListListener() {
        }

@Override
public void onHttpSuccess(@NonNull GetHoliday.ResponseData data) {
        // Only code 200 is used, and a null or empty list returns early, so whatever was stored
        // before stays as it is.
        if(data.getCode()==200) {
        List<GetHoliday.ResponseData.DataDTO> listData = data.getData();
        if(listData==null||listData.isEmpty()) return;
        String json = null;
        try {
        Gson gson = new GsonBuilder().create();
        json = gson.toJson(listData);
        e1_2.d.encode("KEY_HOLIDAY_DATA", json);
        } catch (Exception e) {
        // A serialization or storage failure is rethrown unchecked instead of being ignored.
        throw new RuntimeException(e);
        }
        }
        }

/**
 * Failures are ignored, so the earlier data under the key stays unchanged.
 */
@Override
public void onHttpFail(@NonNull Throwable throwable) {
        }
        }
