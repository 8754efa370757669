/*
 * Receives the result of the SMS-code request started by PhoneCodeLoginDialog and updates that
 * dialog's shared state. On success it logs the response as JSON, posts to the dialog's
 * countdownHandler and keeps canRequestCode false. On failure it logs the error, allows requesting
 * again and resets the code button to a retry label in its normal color.
 */
package com.bravotor.lib_base.dialog;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetMsgCodeApi;

class MsgCodeCallback implements OnHttpListener<GetMsgCodeApi.GetMsgCodeBean> {
    final private PhoneCodeLoginDialog dialog;

    public MsgCodeCallback(PhoneCodeLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onHttpSuccess(@NonNull GetMsgCodeApi.GetMsgCodeBean result) {
        Log.d("PhoneCodeLoginDialog", "获取短信验证码 接口请求成功：" + new Gson().toJson(result));
        dialog.countdownHandler.sendEmptyMessageDelayed(120, 10);
        dialog.canRequestCode = false;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        logging.AppLogger.logFailure(throwable,
                new StringBuilder("获取短信验证码 接口请求失败："),
                "PhoneCodeLoginDialog");
        // The dialog cleared this flag before sending, so this is the only way a failed request
        // unlocks the code button.
        dialog.canRequestCode = true;
        dialog.binding.tvGetMsgCode.setText("重试");
        dialog.binding.tvGetMsgCode.setTextColor(dialog.colorGetMsgCode);
    }
}
