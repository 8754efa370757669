/*
 * Describes a paged request for the widget list of one category, and the shape of its reply, in
 * which each row works out which list layout it needs. The request object carries only the
 * category id, page number and page size passed to its constructor, plus a fixed path. The reply
 * holds a total, the rows of one page, a code and a message. Rows are either filled from the reply
 * or built locally to hold a feed ad. A list adapter then asks each row for its item type and
 * span.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.hjq.http.config.IRequestApi;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 获取分类小部件配置文件
 */

public class GetClassifyWidgetListConfig implements IRequestApi {

    private long categoryId;
    private int pageNum;
    private int pageSize;

    /**
     * All three values are set only here, and nothing in this class reads them back.
     */
    public GetClassifyWidgetListConfig(long categoryId, int pageNum, int pageSize) {
        this.categoryId = categoryId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/mpWidget/list";
    }

    @Data
    public static class GetClassifyWidgetListConfigDTO {

        private int total;
        private List<RowsDTO> rows;
        private int code;
        private String msg;

        @NoArgsConstructor
        @Data
        public static class RowsDTO implements MultiItemEntity {

            private Long id;
            private String name;
            private String previewUrl;
            private Long widgetId;
            private Long sort;
            private Long categoryId;
            private String title;
            private Integer type;
            private Integer row;//4 6 9
            private Integer col;
            private Boolean isVip;
            /**
             * Stays 0 until getItemType runs; the ad constructor sets it to -1 instead.
             */
            private int adapterType = 0;
            private TTFeedAd ttFeedAd;

            /**
             * Builds a local row around a feed ad, with type 1 and col 12, so the row maps to item
             * type -1 and takes a span of 12.
             */
            public RowsDTO(TTFeedAd ttFeedAd, String name) {
                this.type = 1;
                this.col = 12;
                this.adapterType = -1;
                this.ttFeedAd = ttFeedAd;
                this.name = name;
            }

            /**
             * A missing col is written back as 0 before it is returned, so a reply row with no col
             * gets a span of 0.
             */
            public int getSpanSize() {
                if (col == null) {
                    col = 0;
                }
                return col;
            }

            /**
             * Writes defaults into the row while mapping. A null type becomes 3, which gives 0.
             * Type 0 with row 6 gives 6, and type 0 with a null row gives 0 and sets row to 0.
             * Type 0 with any other row, or a type outside 0 to 3, keeps whatever adapterType
             * already holds.
             */
            @Override
            public int getItemType() {
                if (type == null) {
                    type = 3;
                }

                if (type == 0) {
                    if (row == null) {
                        adapterType = 0;
                        row = 0;
                    } else if (row == 4) {
                        adapterType = 4;
                    } else if (row == 6) {
                        adapterType = 6;
                    } else if (row == 9) {
                        adapterType = 9;
                    }
                } else if (type == 1) {
                    //广告 banner 占12列
                    adapterType = -1;
                } else if (type == 2) {
                    adapterType = -2;
                } else if (type == 3) {
                    adapterType = 0;
                }
                return adapterType;
            }
        }
    }

}
