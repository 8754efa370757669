/*
 * Requests one agreement document by type and models the reply. The caller's type string is the
 * only field of the request object, and the HTTP library sends it with the path from getApi. The
 * reply is a code and msg envelope around a single DataDTO. DataDTO maps every key of the sample
 * reply, using Object for the keys the sample shows as null, so Gson keeps whatever JSON type
 * arrives.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName GetAgreementApi
 */
public class GetAgreementApi implements IRequestApi {

    /**
     * Never read in this class; it leaves only as a field of the request object. It is fixed at
     * construction, so one instance asks for one agreement type.
     */
    private final String type;

    /**
     * @param type 协议类型
     */
    public GetAgreementApi(String type) {
        // Null is stored as given. The sample reply shows "privacy" as one agreementType.
        this.type = type;
    }

    @NonNull
    @Override
    public String getApi() {
        // The path is fixed; only the type field varies between instances.
        return "/app/open/agreement/getAgreement";
    }


    public static class GetAgreementBean {

        /**
         * code : 0
         * msg : success
         * data : {"id":1,"createBy":null,"createTime":"2022-09-26T07:23:11.000+0800","updateBy":null,"updateTime":null,"remark":null,"productId":0,"vestId":0,"productName":null,"vestName":null,"content":"<p> 隐私政策 </p>","agreementLink":"fuwf","agreementType":"privacy"}
         */

        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        /**
         * Null when the reply has no data object, so check it before reading the content.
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
             * createTime : 2022-09-26T07:23:11.000+0800
             * updateBy : null
             * updateTime : null
             * remark : null
             * productId : 0
             * vestId : 0
             * productName : null
             * vestName : null
             * content : <p> 隐私政策 </p>
             * agreementLink : fuwf
             * agreementType : privacy
             */

            @SerializedName("id")
            private Integer id;
            /**
             * Object-typed fields take any JSON type. Null stays null, a string stays a String, a
             * number becomes a Double and an object becomes a map, so callers must cast.
             */
            @SerializedName("createBy")
            private Object createBy;
            /**
             * Kept as the raw timestamp text sent; nothing here parses it into a date or time.
             */
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateTime")
            private Object updateTime;
            @SerializedName("remark")
            private Object remark;
            @SerializedName("productId")
            private Integer productId;
            @SerializedName("vestId")
            private Integer vestId;
            @SerializedName("productName")
            private Object productName;
            @SerializedName("vestName")
            private Object vestName;
            /**
             * HTML markup exactly as sent, such as a paragraph tag around the title in the sample,
             * returned with its tags intact.
             */
            @SerializedName("content")
            private String content;
            @SerializedName("agreementLink")
            private String agreementLink;
            @SerializedName("agreementType")
            private String agreementType;

            public Integer getId() {
                return id;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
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

            public Integer getProductId() {
                return productId;
            }

            public Integer getVestId() {
                return vestId;
            }

            public Object getProductName() {
                return productName;
            }

            public Object getVestName() {
                return vestName;
            }

            public String getContent() {
                return content;
            }

            public String getAgreementLink() {
                return agreementLink;
            }

            public String getAgreementType() {
                return agreementType;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            /**
             * Setters store values unchecked, with no validation or conversion.
             */
            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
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

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public void setVestId(Integer vestId) {
                this.vestId = vestId;
            }

            public void setProductName(Object productName) {
                this.productName = productName;
            }

            public void setVestName(Object vestName) {
                this.vestName = vestName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setAgreementLink(String agreementLink) {
                this.agreementLink = agreementLink;
            }

            public void setAgreementType(String agreementType) {
                this.agreementType = agreementType;
            }
        }
    }
}
