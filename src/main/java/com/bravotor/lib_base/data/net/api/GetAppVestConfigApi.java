/*
 * Fetches per-app configuration and models the reply as a code and msg envelope around one DataDTO
 * of SDK identifiers. The request has no fields, so only the path is sent. DataDTO maps seven keys
 * of the sample. vestId, isAppAudit, and createBy through remark have no field, so Gson drops
 * them.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName GetAppVestConfigApi
 * @Description 获取应用配置
 */
public class GetAppVestConfigApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/app/open/app-vest/config";
    }

    public static class GetAppVestConfigBean {

        /**
         * code : 0
         * msg : success
         * data : {"id":0,"createBy":null,"createTime":null,"updateBy":null,"updateTime":null,"remark":null,"productId":0,"ttAdAppid":"YOUR_TT_AD_APPID","buglyId":"YOUR_BUGLY_ID","umengAppKey":"YOUR_UMENG_APP_KEY","adSparkAppid":"YOUR_AD_SPARK_APPID","vestId":4,"umengAppSecret":"YOUR_UMENG_APP_SECRET","isAppAudit":null}
         */

        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        /**
         * Null when the reply lacks a data object; check it before calling any DataDTO getter.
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
             * id : 0
             * createBy : null
             * createTime : null
             * updateBy : null
             * updateTime : null
             * remark : null
             * productId : 0
             * ttAdAppid : YOUR_TT_AD_APPID
             * buglyId : YOUR_BUGLY_ID
             * umengAppKey : YOUR_UMENG_APP_KEY
             * adSparkAppid : YOUR_AD_SPARK_APPID
             * vestId : 4
             * umengAppSecret : YOUR_UMENG_APP_SECRET
             * isAppAudit : null
             */

            @SerializedName("id")
            private Integer id;
            /**
             * An Integer, so an absent key gives null rather than 0; the sample sends 0.
             */
            @SerializedName("productId")
            private Integer productId;
            /**
             * ttAdAppid, buglyId, umengAppKey, adSparkAppid and umengAppSecret are held as plain
             * strings exactly as received, with no trimming or empty check. A missing key leaves
             * null.
             */
            @SerializedName("ttAdAppid")
            private String ttAdAppid;
            @SerializedName("buglyId")
            private String buglyId;
            @SerializedName("umengAppKey")
            private String umengAppKey;
            @SerializedName("adSparkAppid")
            private String adSparkAppid;
            @SerializedName("umengAppSecret")
            private String umengAppSecret;

            public Integer getId() {
                return id;
            }

            public Integer getProductId() {
                return productId;
            }

            public String getTtAdAppid() {
                return ttAdAppid;
            }

            public String getBuglyId() {
                return buglyId;
            }

            public String getUmengAppKey() {
                return umengAppKey;
            }

            public String getAdSparkAppid() {
                return adSparkAppid;
            }

            public String getUmengAppSecret() {
                return umengAppSecret;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            /**
             * Setters overwrite in place with no checks, so passing null here replaces a received
             * identifier.
             */
            public void setTtAdAppid(String ttAdAppid) {
                this.ttAdAppid = ttAdAppid;
            }

            public void setBuglyId(String buglyId) {
                this.buglyId = buglyId;
            }

            public void setUmengAppKey(String umengAppKey) {
                this.umengAppKey = umengAppKey;
            }

            public void setAdSparkAppid(String adSparkAppid) {
                this.adSparkAppid = adSparkAppid;
            }

            public void setUmengAppSecret(String umengAppSecret) {
                this.umengAppSecret = umengAppSecret;
            }
        }
    }
}
