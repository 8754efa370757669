/*
 * Describes the request for ad slot settings and the shape of its reply: getApi names the relative
 * path, and Gson fills the nested beans from a JSON envelope of code, msg and a data list. The
 * request class has no fields, so it sends no parameters of its own. Each DataDTO holds one
 * entry's switches, counters and slot identifiers. Keys in the reply with no matching field, such
 * as id or productId in the sample, are skipped by Gson.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName GetAdConfig
 * @Description  获取广告位及广告开关
 */
public class GetAdConfigApi implements IRequestApi {


    @NonNull
    @Override
    public String getApi() {
        // A relative path only, with no host. The object holds no state, so one instance can be
        // reused.
        return "/app/open/adDict/list";
    }

    /**
     * Top-level reply: code and msg report the outcome, and data carries the entries.
     */
    public static class GetAdConfigBean {
        /**
         * code : 0
         * msg : success
         * data : [{"id":3,"createBy":0,"createTime":"","updateBy":0,"updateTime":"","remark":"","productId":0,"vestId":0,"eventId":"102","firstEnabled":false,"secondEnabled":false,"firstNonPromotionEnabled":false,"secondNonPromotionEnabled":false,"intervalTime":0,"maxShowNum":0,"adSlotId":"102002","adSlotIdAtt":"","enabled":false,"num":0,"quickStart":false,"type":"1","nonPromotionEnabled":false}]
         */

        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        /**
         * Null when the reply has no data key or sends null, while an empty JSON array gives an
         * empty list, so callers must tell the two apart.
         */
        @SerializedName("data")
        private List<DataDTO> data;

        public Integer getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        /**
         * One entry from the data list. Every field is a wrapper type, so a missing key leaves it
         * null rather than zero or false.
         */
        public static class DataDTO {
            /**
             * id : 3
             * createBy : 0
             * createTime :
             * updateBy : 0
             * updateTime :
             * remark :
             * productId : 0
             * vestId : 0
             * eventId : 102
             * firstEnabled : false
             * secondEnabled : false
             * firstNonPromotionEnabled : false
             * secondNonPromotionEnabled : false
             * intervalTime : 0
             * maxShowNum : 0
             * adSlotId : 102002
             * adSlotIdAtt :
             * enabled : false
             * num : 0
             * quickStart : false
             * type : 1
             * nonPromotionEnabled : false
             */

            @SerializedName("eventId")
            private String eventId;
            /**
             * firstEnabled, secondEnabled and their NonPromotion variants have plain getters that
             * pass null through. Unboxing them into a boolean throws NullPointerException when the
             * key was absent.
             */
            @SerializedName("firstEnabled")
            private Boolean firstEnabled;
            @SerializedName("secondEnabled")
            private Boolean secondEnabled;
            @SerializedName("firstNonPromotionEnabled")
            private Boolean firstNonPromotionEnabled;
            @SerializedName("secondNonPromotionEnabled")
            private Boolean secondNonPromotionEnabled;
            /**
             * intervalTime, maxShowNum and num stay null for a missing key; the sample sends 0 for
             * all three.
             */
            @SerializedName("intervalTime")
            private Integer intervalTime;
            @SerializedName("maxShowNum")
            private Integer maxShowNum;
            /**
             * Kept as the exact text sent, such as "102002" in the sample, not as a number.
             */
            @SerializedName("adSlotId")
            private String adSlotId;
            @SerializedName("adSlotIdAtt")
            private String adSlotIdAtt;
            @SerializedName("enabled")
            private Boolean enabled;
            @SerializedName("num")
            private Integer num;
            @SerializedName("quickStart")
            private Boolean quickStart;
            /**
             * Mapped as String because the sample sends "1" quoted; Gson would also read a bare
             * JSON number into this String field.
             */
            @SerializedName("type")
            private String type;
            @SerializedName("nonPromotionEnabled")
            private Boolean nonPromotionEnabled;

            public String getEventId() {
                return eventId;
            }

            public Boolean getFirstEnabled() {
                return firstEnabled;
            }

            public Boolean getSecondEnabled() {
                return secondEnabled;
            }

            public Boolean getFirstNonPromotionEnabled() {
                return firstNonPromotionEnabled;
            }

            public Boolean getSecondNonPromotionEnabled() {
                return secondNonPromotionEnabled;
            }

            public Integer getIntervalTime() {
                return intervalTime;
            }

            public Integer getMaxShowNum() {
                return maxShowNum;
            }

            public String getAdSlotId() {
                return adSlotId;
            }

            public String getAdSlotIdAtt() {
                return adSlotIdAtt;
            }

            public Boolean getEnabled() {
                // Null-safe: a missing or null enabled reads as false, so an entry without that
                // key counts as off.
                return enabled == null ? false:enabled;
            }

            public Integer getNum() {
                return num;
            }

            public Boolean getQuickStart() {
                // Same null-to-false rule as getEnabled.
                return quickStart == null ? false:quickStart;
            }

            public String getType() {
                return type;
            }

            public Boolean getNonPromotionEnabled() {
                return nonPromotionEnabled == null ? false:nonPromotionEnabled;
            }

            public void setEventId(String eventId) {
                this.eventId = eventId;
            }

            public void setFirstEnabled(Boolean firstEnabled) {
                this.firstEnabled = firstEnabled;
            }

            public void setSecondEnabled(Boolean secondEnabled) {
                this.secondEnabled = secondEnabled;
            }

            public void setFirstNonPromotionEnabled(Boolean firstNonPromotionEnabled) {
                this.firstNonPromotionEnabled = firstNonPromotionEnabled;
            }

            public void setSecondNonPromotionEnabled(Boolean secondNonPromotionEnabled) {
                this.secondNonPromotionEnabled = secondNonPromotionEnabled;
            }

            public void setIntervalTime(Integer intervalTime) {
                this.intervalTime = intervalTime;
            }

            public void setMaxShowNum(Integer maxShowNum) {
                this.maxShowNum = maxShowNum;
            }

            public void setAdSlotId(String adSlotId) {
                this.adSlotId = adSlotId;
            }

            public void setAdSlotIdAtt(String adSlotIdAtt) {
                this.adSlotIdAtt = adSlotIdAtt;
            }

            /**
             * Setters store the value as given, null included; the defaulting getters then read
             * that null as false.
             */
            public void setEnabled(Boolean enabled) {
                this.enabled = enabled;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            public void setQuickStart(Boolean quickStart) {
                this.quickStart = quickStart;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setNonPromotionEnabled(Boolean nonPromotionEnabled) {
                this.nonPromotionEnabled = nonPromotionEnabled;
            }
        }
    }
}
