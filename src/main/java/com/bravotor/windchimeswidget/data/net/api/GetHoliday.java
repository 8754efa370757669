/*
 * Describes the holiday-list GET request and its JSON reply: the request's fields become query
 * parameters, and Gson fills ResponseData with msg, code and a list of holidays, each a name with
 * start and end dates.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class GetHoliday implements IRequestApi {

    private String statDate;

    private String hotSearchPlatform;

    private String startDate;

    private String endDate;

    @Override
    public @NonNull
    String getApi() {
        // Relative path, joined by EasyHttp to the client's configured base URL.
        return "/app/holiday/list";
    }

    @Data
    public static class ResponseData {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private List<DataDTO> data;

        @Data
        public static class DataDTO {

            private String holidayName;

            private String startDate;

            private String endDate;
        }
    }
}
