/*
 * Defines the request for the widget category endpoint and the shape of its response. The response
 * has a top list of categories, each with recommend flags and a link. It also has default
 * sections, each holding widget configs taken from the classify list response, an ad list, and a
 * start index and item count.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;

public class GetWidgetClassifyConfig implements IRequestApi {

    @Data
    public static class GetWidgetClassifyConfigDTO {
        private String msg;
        private Integer code;

        private List<TopListDTO> topList;
        private List<DefaultListDTO> defaultList;

        @Data
        public static class TopListDTO {
            private Long id;
            private String name;
            private Boolean top;
            private Boolean recommend;
            private String recommendText;
            private String url;
        }

        @Data
        public static class DefaultListDTO {
            private Long id;
            private String name;
            /**
             * Both are primitives, so they read as zero when not set.
             */
            private int startIndex;
            private int itemCount;
            private List<GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO> configList;
            /**
             * Holds feed ad objects from the ad SDK next to the widget configs of the same
             * section.
             */
            private List<TTFeedAd> adList;
        }
    }

    @Override
    public @NonNull String getApi() {
        return "/app/widget/mpWidget/category";
    }
}
