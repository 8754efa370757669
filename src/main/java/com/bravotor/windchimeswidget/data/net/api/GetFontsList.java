/*
 * Describes a request for every font in one call, with a fixed path and no parameters, and a reply
 * that carries a code, a message and the list of font entries with their url and previewUrl
 * strings.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 获取所有字体列表
 */
public class GetFontsList implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/app/material/fonts/listAll";
    }

    @Data
    public static class GetFontsListDTO {

        private String msg;
        private int code;
        private List<DataDTO> data;

        /**
         * Lombok generates the getters and setters of each entry, and the no-argument constructor
         * an entry needs to be filled field by field.
         */
        @NoArgsConstructor
        @Data
        public static class DataDTO {

            private long id;
            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;
            private String remark;
            private String name;
            private String url;
            private String previewUrl;
            private String description;
        }
    }
}
