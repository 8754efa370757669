package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import u3.c;

/**
 * Request definition for the city weather list; the request framework builds the call from
 * getApi() and maps the reply onto GetCityWeatherDTO.
 */
public class GetCityWeatherList implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        // Relative path, resolved against the base URL configured in the HTTP client, so it must
        // stay without host.
        return "/app/weather/list";
    }

    @Data
    public static class GetCityWeatherDTO {

        /**
         * Fields are bound by these serialized names, not the Java field names, so renaming a
         * field is harmless but changing a name string breaks parsing.
         */
        @c("msg")
        private String msg;
        /**
         * Boxed types let absent JSON keys stay null; callers must null-check before unboxing.
         */
        @c("code")
        private Integer code;
        @c("data")
        private DataDTO data;


        @Data
        public static class DataDTO {

            @c("city")
            private String city;
            /**
             * One entry per forecast day; may be null or empty when the reply carries no forecast.
             */
            @c("featureWeather")
            private List<FeatureWeatherDTO> featureWeather;


            @Data
            public static class FeatureWeatherDTO {

                @c("aqi")
                private String aqi;
                @c("aqiLabel")
                private String aqiLabel;
                @c("fcTime")
                private String fcTime;
                @c("week")
                private String week;
                @c("wpDayCode")
                private String wpDayCode;
                @c("wpDay")
                private String wpDay;
                @c("wpNightCode")
                private String wpNightCode;
                @c("wpNight")
                private String wpNight;
                @c("temMax")
                private Integer temMax;
                @c("temMin")
                private Integer temMin;
                @c("nowTemp")
                private Integer nowTemp;
                @c("wsDay")
                private String wsDay;
                @c("wdDay")
                private String wdDay;
                @c("wdNight")
                private String wdNight;
                @c("wsNight")
                private String wsNight;
                @c("rh")
                private String rh;
                @c("humidity")
                private Integer humidity;
                @c("rhMax")
                private Integer rhMax;
                @c("rhMin")
                private Integer rhMin;
                @c("prs")
                private Integer prs;
                @c("sunrise")
                private String sunrise;
                @c("sunset")
                private String sunset;
            }
        }
    }
}
