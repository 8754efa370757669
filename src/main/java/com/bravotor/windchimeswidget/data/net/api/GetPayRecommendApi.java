/*
 * Describes a request for a recommendation list and the shape of its reply. The reply carries a
 * code, a message and a list of categories, each holding its own list of items. Each item
 * implements MultiItemEntity, so a multi-type list adapter can pick a view type from its type
 * field.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

public class GetPayRecommendApi implements IRequestApi {
    @Override
    public @NonNull String getApi() {
        return "/app/widget/recommend/list";
    }

    @Data
    public static class GetPayRecommendDTO {

        private Integer code;
        private String msg;
        private List<DataDTO> data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            private String category;
            private List<ListItemDTO> list;

            @NoArgsConstructor
            @Data
            public static class ListItemDTO implements MultiItemEntity {

                private Long id;
                private String title;
                private String description;
                private String imgUrl;
                private Integer type;
                private String category;
                private Long sourceId;
                private Integer sort;

                // A missing type is stored as 0 before being used as the item type
                @Override
                public int getItemType() {
                    // Writing the default back into the field means later calls to getType also
                    // return 0 instead of null.
                    if (type == null) {
                        type = 0;
                    }
                    return type;
                }
            }
        }
    }
}
