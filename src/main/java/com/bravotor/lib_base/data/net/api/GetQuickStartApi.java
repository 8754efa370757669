/*
 * Requests the dictionary entry stored under "show_start_ad" for a given version from the shared
 * dictionary endpoint. The constructor pins the key and records the version, and getApi returns
 * the path. Gson fills GetQuickStartBean, then its DataDTO, from the response.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

public class GetQuickStartApi implements IRequestApi {

    private final String key;
    private final String version;

    /**
     * There is no validation, so a null or empty version is kept as is and becomes part of the
     * request state.
     */
    public GetQuickStartApi(String version) {
        this.key = "show_start_ad";
        this.version = version;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/open/dictionary/dict";
    }

    @Getter
    @Setter
    public static class GetQuickStartBean {

        /**
         * msg
         */
        @SerializedName("msg")
        private String msg;
        /**
         * code
         */
        @SerializedName("code")
        private Integer code;

        /**
         * Holds one entry, not a list; absent or null data in the JSON leaves this field null.
         */
        @SerializedName("data")
        private DataDTO data;

        /**
         * One dictionary row. Only label and value are typed String, and id and dictionaryId are
         * Integer. Every other field is Object, so reading it needs a cast that matches whatever
         * JSON type the server sent, for example Double for a number.
         */
        @Getter
        @Setter
        public static class DataDTO {
            /**
             * id
             */
            @SerializedName("id")
            private Integer id;
            /**
             * 字典标签
             */
            @SerializedName("label")
            private String label;
            /**
             * 字典值
             */
            @SerializedName("value")
            private String value;
            /**
             * 开始版本
             */
            @SerializedName("versionStart")
            private Object versionStart;
            /**
             * 结束版本
             */
            @SerializedName("versionEnd")
            private Object versionEnd;
            /**
             * 字典类别ID
             */
            @SerializedName("dictionaryId")
            private Integer dictionaryId;
            /**
             * 备注
             */
            @SerializedName("remark")
            private Object remark;
            /**
             * 创建时间
             */
            @SerializedName("createTime")
            private Object createTime;
            /**
             * 创建者
             */
            @SerializedName("createBy")
            private Object createBy;
            /**
             * 修改时间
             */
            @SerializedName("updateTime")
            private Object updateTime;
            /**
             * 修改者
             */
            @SerializedName("updateBy")
            private Object updateBy;
        }
    }
}
