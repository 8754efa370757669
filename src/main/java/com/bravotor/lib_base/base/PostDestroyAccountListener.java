/*
 * Handles the HTTP result of the account-cancellation request. A code of 200 shows a success
 * toast, empties the user token and removes the saved user name and phone keys; any other code
 * shows and logs the server message. Transport failures, and exceptions thrown while handling a
 * result, are only logged.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostDestroyAccountApi;
import com.tencent.bugly.proguard.e1_2;

import app.ad.ToastUtil;

import java.util.Objects;

class PostDestroyAccountListener implements OnHttpListener<PostDestroyAccountApi.PostDestroyAccountBean> {
    final com.bravotor.lib_base.base.BaseAccountSecurityActivity parentActivity;

    public PostDestroyAccountListener(BaseAccountSecurityActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    @Override
    public void onHttpSuccess(@NonNull PostDestroyAccountApi.PostDestroyAccountBean result) {
        try {
            // Objects.equals also copes with a null code, which falls to the else branch instead
            // of throwing.
            if (Objects.equals(result.getCode(), 200)) {
                ToastUtil.show("注销成功");
                // 注销成功，也要清除用户的token
                MyBaseConfig.setUserToken("");
                e1_2.d.remove("KEY_BASE_USER_NAME");
                e1_2.d.remove("KEY_BASE_USER_PHONE");
            } else {
                ToastUtil.show(result.getMsg());
                Log.e(BaseActivity.class.getSimpleName(), "onPostDestroyAccount 接口请求失败："+result.getMsg());
            }
        } catch (Exception e) {
            // Exceptions from the toast or the clearing calls are logged here and not rethrown.
            Log.e(BaseActivity.class.getSimpleName(), "onPostDestroyAccount 接口请求失败："+e.getMessage());
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.e(BaseActivity.class.getSimpleName(), "onPostDestroyAccount 接口请求失败："+throwable.getMessage());
        throwable.printStackTrace();
    }
}
