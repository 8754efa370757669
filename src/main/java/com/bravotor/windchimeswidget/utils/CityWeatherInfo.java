/*
 * Holds one day's weather for a city, as read back from JSON by
 * CityWeatherUtils.getCachedCityWeather. Lombok's @Data supplies the accessors, equals and
 * hashCode.
 */
package com.bravotor.windchimeswidget.utils;

import lombok.Data;

@SuppressWarnings("FieldCanBeLocal")
@Data
public final class CityWeatherInfo {
    public String statusCode;
    public String statusZh;
    public String day;

    public int tempMin;
    public int tempMax;
    public int humidity;
    public int nowTemp;

    public String sunrise;
    public String sunset;
    public int pressure;
    public int aqi;
    public String aqiLabel;

    @Override
    public String toString() {
        return "CityWeatherUtils.CityWeatherVO(statusCode=" + statusCode
                + ", statusZh=" + statusZh
                + ", day=" + day
                + ", tempMin=" + tempMin
                + ", tempMax=" + tempMax
                + ", humidity=" + humidity
                + ", nowTemp=" + nowTemp
                + ", sunrise=" + sunrise
                + ", sunset=" + sunset
                + ", pressure=" + pressure
                + ", aqi=" + aqi
                + ", aqiLabel=" + aqiLabel + ")";
    }

}
