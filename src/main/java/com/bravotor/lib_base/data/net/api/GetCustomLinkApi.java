/*
 * Looks up one dictionary entry, the one under the fixed key custom_link for a version the caller
 * gives, and models the reply. GetCustomerPhoneApi uses the same path and differs in the key, so
 * the key field picks the entry. The reply is a code and msg envelope whose DataDTO carries the
 * entry's label, its value and a version range, with Object used for the keys the sample shows as
 * null.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName GetCustomLinkApi
 * @Description 获取客服链接
 */
public class GetCustomLinkApi implements IRequestApi {



    /**
     * Fixed to "custom_link" by the constructor and sent with version as the request's fields.
     */
    private final String key;
    private final String version;

    /**
     * Only the version comes from the caller; it is stored as given, null included.
     */
    public GetCustomLinkApi(String version){
        this.key = "custom_link";
        this.version = version;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/open/dictionary/dict";
    }

    public static class GetCustomLinkBean {

        /**
         * code : 0
         * msg : success
         * data : {"id":1,"createBy":null,"createTime":null,"updateBy":null,"updateTime":null,"remark":null,"dictionaryId":1,"label":"custom_link","value":"http://support.example/","versionStart":"1.0.0","versionEnd":"1.0.1"}
         */

        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        /**
         * Null when the reply has no data object; check it before reading the link from getValue.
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
             * label : custom_link
             * value : http://support.example/
             * versionStart : 1.0.0
             * versionEnd : 1.0.1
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
            /**
             * The sample echoes the request key here.
             */
            @SerializedName("label")
            private String label;
            /**
             * The link itself, held as the raw string the server sent.
             */
            @SerializedName("value")
            private String value;
            /**
             * versionStart and versionEnd are strings such as 1.0.0 and 1.0.1 in the sample;
             * nothing here compares them with the requested version.
             */
            @SerializedName("versionStart")
            private String versionStart;
            @SerializedName("versionEnd")
            private String versionEnd;

            public Integer getId() {
                return id;
            }

            public Object getCreateBy() {
                return createBy;
            }

            /**
             * Unlike in GetAgreementApi, createTime is typed Object here, so a string arrives as a
             * String and a number as a Double.
             */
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

            public String getVersionStart() {
                return versionStart;
            }

            public String getVersionEnd() {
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
             * Setters replace values in place without checks.
             */
            public void setValue(String value) {
                this.value = value;
            }

            public void setVersionStart(String versionStart) {
                this.versionStart = versionStart;
            }

            public void setVersionEnd(String versionEnd) {
                this.versionEnd = versionEnd;
            }
        }
    }
}
