/*
 * Handles the city weather list response. On success it removes earlier per-day entries, records
 * the city, converts each forecast day into a CityWeatherInfo with null numbers replaced by
 * defaults, and writes each one as JSON under an indexed key before calling sync. On failure it
 * only logs through AppLogger.
 */
package com.bravotor.windchimeswidget.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetCityWeatherList;
import com.tencent.bugly.proguard.e1_2;

import java.util.ArrayList;
import java.util.List;

class CityWeatherListListener implements OnHttpListener<GetCityWeatherList.GetCityWeatherDTO> {
    public CityWeatherListListener() {
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        logging.AppLogger.logFailure(throwable,
                new StringBuilder("initCityWeatherList 接口请求失败："), "CityWeatherUtils");
    }

    @Override
    public void onHttpSuccess(@NonNull GetCityWeatherList.GetCityWeatherDTO getCityWeatherDTO) {
        Log.d("CityWeatherUtils", "initCityWeatherList 接口请求成功：" + new Gson().toJson(getCityWeatherDTO));
        int i;

        // Indices 0 to 30 are cleared before the payload is checked, so a response without data
        // leaves no day entries behind, and a shorter forecast leaves no older days at higher
        // indices.
        for (i = 0; i < 31; i++) {
            e1_2.d.remove("KEY_WIDGET_CITY_WEATHER_ITEM_weather" + i);
        }
        if (getCityWeatherDTO != null && getCityWeatherDTO.getData() != null) {
            e1_2.d.putString("KEY_WIDGET_IP_CITY", getCityWeatherDTO.getData().getCity());

            List<CityWeatherInfo> localList = new ArrayList<>();
            for (GetCityWeatherList.GetCityWeatherDTO.DataDTO.FeatureWeatherDTO daily : getCityWeatherDTO.getData().getFeatureWeather()) {
                CityWeatherInfo info = new CityWeatherInfo();
                info.setStatusCode(daily.getWpDayCode());
                info.setStatusZh(daily.getWpDay());
                info.setDay(daily.getWeek());
                // These numeric fields can be null; each null becomes 0, because unboxing a null
                // would throw NullPointerException.
                info.setTempMin(daily.getTemMin() == null ? 0 : daily.getTemMin());
                info.setTempMax(daily.getTemMax() == null ? 0 : daily.getTemMax());

                info.setHumidity(daily.getHumidity() == null ? 0 : daily.getHumidity());
                info.setSunrise(daily.getSunrise());
                info.setSunset(daily.getSunset());
                info.setPressure(daily.getPrs() == null ? 0 : daily.getPrs());
                info.setNowTemp(daily.getNowTemp() == null ? 0 : daily.getNowTemp());

                // The AQI arrives as text; a null or non-numeric value makes parseInt throw, and
                // 43 is stored instead.
                try {
                    info.setAqi(Integer.parseInt(daily.getAqi()));
                } catch (Exception e) {
                    info.setAqi(43);
                }
                info.setAqiLabel(daily.getAqiLabel());

                localList.add(info);
            }
            // The index follows forecast order, so a three-day forecast writes the keys ending
            // weather0, weather1 and weather2.
            for (i = 0; i < localList.size(); i++) {
                String json = new GsonBuilder().create().toJson(localList.get(i));
                e1_2.d.encode("KEY_WIDGET_CITY_WEATHER_ITEM_weather" + i, json);
            }
            e1_2.d.sync();
        }
    }
}
