package com.bravotor.windchimeswidget.utils;

import android.text.TextUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.data.net.api.GetCityWeatherList;
import com.tencent.bugly.proguard.e1_2;

/**
 * 获取天气数据
 */
public abstract class CityWeatherUtils {

    public static void refreshCityWeather(){
        // Weather is requested when the guest or the user token is set (the header takes either).
        if (!(TextUtils.isEmpty(MyBaseConfig.getGuestToken()) && TextUtils.isEmpty(MyBaseConfig.getUserToken()))) {
            // 加载城市天气
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .api(new GetCityWeatherList())
                    .request(new CityWeatherListListener());
        }
    }

    /**
     * 获取已缓存的城市天气信息
     * @param weatherIndex 天气序号
     * @return {@link CityWeatherInfo}，读取失败时为 null
     */
    public static CityWeatherInfo getCachedCityWeather(int weatherIndex){
        try {
            // The cache key is the fixed prefix plus the index, so index 2 reads
            // "KEY_WIDGET_CITY_WEATHER_ITEM_weather2". Any failure returns null.
            CityWeatherInfo weatherInfo = (CityWeatherInfo) e1_2.getJsonObject("KEY_WIDGET_CITY_WEATHER_ITEM_weather" + weatherIndex, CityWeatherInfo.class);
            return weatherInfo;
        }catch (Exception e)   {
            return null;
        }
    }
}
