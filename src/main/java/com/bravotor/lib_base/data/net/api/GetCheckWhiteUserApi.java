/*
 * Sends a device ID to the security endpoint and reads back one boolean in a code, msg and data
 * envelope; getData maps null to false.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName GetCheckWhiteUserApi
 * @Description 设备是否在白名单
 */
public class GetCheckWhiteUserApi implements IRequestApi {


    /**
     * Not read in this class; it is sent as a field of the request object, and null is stored as
     * given.
     */
    private final String deviceId;

    /**
     *
     * @param deviceId 设备ID
     */
    public GetCheckWhiteUserApi(String deviceId) {
        this.deviceId = deviceId;
    }

    @NonNull
    @Override
    public String getApi() {
        // The path is fixed; only deviceId varies between instances.
        return "/app/open/security/is-black";
    }

    public static class GetCheckWhiteUserBean {

        /**
         * code : 0
         * msg : success
         * data : false
         */

        @SerializedName("code")
        private Integer code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("data")
        private Boolean data;

        public Integer getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public Boolean getData() {
            // Null or missing data reads as false, the same value the sample reply sends.
            return data == null ? false:data;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(Boolean data) {
            this.data = data;
        }
    }
}
