package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

import serialization.JsonKey;

/**
 * Request for horoscope entries on one date, which is the only parameter and is set through the
 * constructor.
 */
@lombok.Data
public class GetHoroscopeListApi implements IRequestApi {

    private String date;

    public GetHoroscopeListApi(String date) {
        this.date = date;
    }

    @Override
    public @NonNull
    String getApi() {
        // Path relative to the configured server host.
        return "/app/horoscope/list";
    }

    @lombok.Data
    public static class GetHoroscopeDTO implements Serializable {

        @JsonKey("msg")
        private String msg;
        @JsonKey("code")
        private Integer code;
        @JsonKey("data")
        private List<DataDTO> data;

        @lombok.Data
        public static class DataDTO {

            @JsonKey("name")
            private String name;
            @JsonKey("month")
            private Integer month;
            /**
             * Per-area scores follow as Integer, so any may be null when the server omits them.
             */
            @JsonKey("allIndex")
            private Integer allIndex;
            @JsonKey("color")
            private String color;
            @JsonKey("health")
            private Integer health;
            @JsonKey("love")
            private Integer love;
            @JsonKey("money")
            private Integer money;
            @JsonKey("number")
            private Integer number;
            @JsonKey("summary")
            private String summary;
            @JsonKey("work")
            private Integer work;
            @JsonKey("qfriend")
            private String qfriend;
        }
    }
}
