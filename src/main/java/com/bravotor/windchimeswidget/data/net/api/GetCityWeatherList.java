/*
 * Declares a weather-list request for the HTTP library and the Gson model its JSON reply is parsed
 * into. GetCityWeatherList supplies only the endpoint path. The nested DTOs nest in the same way
 * as the response: a message and code, then a city, then a list of per-day forecast entries.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString that callers use in
 * place of the private fields.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

public class GetCityWeatherList implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        // This is a relative path with no host, so the full address depends on the library's
        // configured server.
        return "/app/weather/list";
    }

    @Data
    public static class GetCityWeatherDTO {

        @SerializedName("msg")
        private String msg;
        @SerializedName("code")
        private Integer code;
        @SerializedName("data")
        private DataDTO data;


        @Data
        public static class DataDTO {

            @SerializedName("city")
            private String city;
            /**
             * Null, not empty, when the reply has no "featureWeather" key; check before iterating.
             */
            @SerializedName("featureWeather")
            private List<FeatureWeatherDTO> featureWeather;


            @Data
            public static class FeatureWeatherDTO {

                @SerializedName("aqi")
                private String aqi;
                @SerializedName("aqiLabel")
                private String aqiLabel;
                @SerializedName("fcTime")
                private String fcTime;
                @SerializedName("week")
                private String week;
                @SerializedName("wpDayCode")
                private String wpDayCode;
                @SerializedName("wpDay")
                private String wpDay;
                @SerializedName("wpNightCode")
                private String wpNightCode;
                @SerializedName("wpNight")
                private String wpNight;
                /**
                 * Integer fields like this stay null when the key is absent.
                 */
                @SerializedName("temMax")
                private Integer temMax;
                @SerializedName("temMin")
                private Integer temMin;
                @SerializedName("nowTemp")
                private Integer nowTemp;
                @SerializedName("wsDay")
                private String wsDay;
                @SerializedName("wdDay")
                private String wdDay;
                @SerializedName("wdNight")
                private String wdNight;
                @SerializedName("wsNight")
                private String wsNight;
                @SerializedName("rh")
                private String rh;
                @SerializedName("humidity")
                private Integer humidity;
                @SerializedName("rhMax")
                private Integer rhMax;
                @SerializedName("rhMin")
                private Integer rhMin;
                @SerializedName("prs")
                private Integer prs;
                @SerializedName("sunrise")
                private String sunrise;
                @SerializedName("sunset")
                private String sunset;
            }
        }
    }
}
