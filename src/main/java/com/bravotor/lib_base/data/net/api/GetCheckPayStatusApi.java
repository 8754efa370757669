/*
 * Asks the server for the payment status of one trade number and reads back a single boolean. The
 * tradeNo and isSign fields travel as the request's parameters, and the bean's getData maps a
 * missing answer to false.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName GetCheckPayStatusApi
 * @Description  查单回调
 */
public class GetCheckPayStatusApi implements IRequestApi {


    private final String tradeNo;
    private final Boolean isSign;

    /**
     * The primitive boolean parameter is boxed into the Boolean field, so isSign is never null.
     */
    public GetCheckPayStatusApi(String tradeNo, boolean isSign){
        this.tradeNo = tradeNo;
        this.isSign = isSign;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/order/check-pay-status";
    }

    public static class GetCheckPayStatusBean {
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
            // A null or absent data reads as false, so a reply without an answer looks the same as
            // a false one.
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
