/*
 * Requests the hot-search list and maps the reply: statDate and hotSearchPlatform go out as
 * request parameters, and HotSearDTO receives msg, code and a list of entries carrying only a
 * title string.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class GetHotSearchList implements IRequestApi {

    private String statDate;

    private String hotSearchPlatform;

    @Override
    public @NonNull
    String getApi() {
        return "/app/common/listHotSearch";
    }

    @Data
    public static class HotSearDTO {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private List<DataDTO> data;

        /**
         * Gson drops any JSON fields in an entry other than hotSearchTitle.
         */
        @Data
        public static class DataDTO {

            @SerializedName("hotSearchTitle")
            private String hotSearchTitle;
        }
    }
}
