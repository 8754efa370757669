/*
 * Fetches the customer service phone number as the dictionary entry under the fixed key
 * custom_phone, for a version the caller gives. It shares the dictionary path with
 * GetCustomLinkApi and differs in that key and in its reply types. The reply wraps one DataDTO
 * whose value holds the number. The version range is typed Object because the sample sends null
 * for both ends.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName GetCustomerPhoneApi
 * @Description 客服电话
 */
public class GetCustomerPhoneApi implements IRequestApi {

    /**
     * Set to "custom_phone" in the constructor and sent with version as the request's fields.
     */
    private final String key;
    private final String version;

    /**
     * The version is stored as given, null included.
     */
    public GetCustomerPhoneApi(String version){
        this.key = "custom_phone";
        this.version = version;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/open/dictionary/dict";
    }


    public static class GetCustomerPhoneBean {
        /**
         * code : 0
         * msg : success
         * data : {"id":1,"createBy":null,"createTime":null,"updateBy":null,"updateTime":null,"remark":null,"dictionaryId":1,"label":"custom_phone","value":"10000000000","versionStart":null,"versionEnd":null}
         */

        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        /**
         * Null when the reply carries no data object.
         */
        @SerializedName("data")
        private DataDTO data;

        public Integer getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataDTO getData() {
            return data;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public static class DataDTO {
            /**
             * id : 1
             * createBy : null
             * createTime : null
             * updateBy : null
             * updateTime : null
             * remark : null
             * dictionaryId : 1
             * label : custom_phone
             * value : 10000000000
             * versionStart : null
             * versionEnd : null
             */

            @SerializedName("id")
            private Integer id;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createTime")
            private Object createTime;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateTime")
            private Object updateTime;
            @SerializedName("remark")
            private Object remark;
            @SerializedName("dictionaryId")
            private Integer dictionaryId;
            @SerializedName("label")
            private String label;
            /**
             * The number as text, such as "10000000000" in the sample. As a String it keeps any
             * leading zeros and cannot overflow, although that value is larger than the int
             * maximum of 2147483647.
             */
            @SerializedName("value")
            private String value;
            /**
             * Typed Object because the sample sends null. A string range would arrive as a String,
             * as GetCustomLinkApi types it.
             */
            @SerializedName("versionStart")
            private Object versionStart;
            @SerializedName("versionEnd")
            private Object versionEnd;

            public Integer getId() {
                return id;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public Object getRemark() {
                return remark;
            }

            public Integer getDictionaryId() {
                return dictionaryId;
            }

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            /**
             * Returns the raw Gson value, so callers cast before use.
             */
            public Object getVersionStart() {
                return versionStart;
            }

            public Object getVersionEnd() {
                return versionEnd;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setDictionaryId(Integer dictionaryId) {
                this.dictionaryId = dictionaryId;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * Setters store values without checks.
             */
            public void setValue(String value) {
                this.value = value;
            }

            public void setVersionStart(Object versionStart) {
                this.versionStart = versionStart;
            }

            public void setVersionEnd(Object versionEnd) {
                this.versionEnd = versionEnd;
            }
        }
    }
}
