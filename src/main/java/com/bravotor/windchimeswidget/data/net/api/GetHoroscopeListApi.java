/*
 * Requests horoscope entries for one date and maps the reply. The constructor sets the single
 * request field, date, which is sent as a parameter to the path from getApi. The reply
 * deserializes into GetHoroscopeDTO, whose data list holds DataDTO entries of integer scores
 * (allIndex, health, love, money, work, number) alongside text fields such as name, color and
 * summary.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@lombok.Data
public class GetHoroscopeListApi implements IRequestApi {

    private String date;

    public GetHoroscopeListApi(String date) {
        this.date = date;
    }

    @Override
    public @NonNull
    String getApi() {
        return "/app/horoscope/list";
    }

    @lombok.Data
    public static class GetHoroscopeDTO implements Serializable {

        @SerializedName("msg")
        private String msg;
        @SerializedName("code")
        private Integer code;
        @SerializedName("data")
        private List<DataDTO> data;

        @lombok.Data
        public static class DataDTO {

            @SerializedName("name")
            private String name;
            @SerializedName("month")
            private Integer month;
            @SerializedName("allIndex")
            private Integer allIndex;
            @SerializedName("color")
            private String color;
            @SerializedName("health")
            private Integer health;
            @SerializedName("love")
            private Integer love;
            @SerializedName("money")
            private Integer money;
            @SerializedName("number")
            private Integer number;
            @SerializedName("summary")
            private String summary;
            @SerializedName("work")
            private Integer work;
            @SerializedName("qfriend")
            private String qfriend;
        }
    }
}
