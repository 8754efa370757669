/*
 * Handles one user-info response for a given attempt number. A 200 answer stores the profile and
 * VIP fields and marks the user-info step done; a 401, any other code or a failed request asks
 * retryRefreshUserInfo to try again with the attempt raised by one.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.tencent.bugly.proguard.e1_2;

import java.util.Objects;

class UserInfoCallback implements OnHttpListener<GetUserInfoApi.GetUserInfoBean> {
    final BaseSplashActivity activity;
    /**
     * Attempt number of this request; passing retry + 1 onward is what lets the cap of 50 in
     * retryRefreshUserInfo end polling.
     */
    final int retry;

    public UserInfoCallback(BaseSplashActivity activity, int retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "GetUserInfoApi 刷新用户信息 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
        // The token stays: a network error must not log the user out, and a 401 answer has already
        // cleared it in RequestHandler.
        BaseSplashActivity.retryRefreshUserInfo(activity, retry + 1);
    }

    @Override
    public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean result) {
        if (Objects.equals(result.getCode(), 200)) {
            GetUserInfoApi.GetUserInfoBean.DataDTO userDto = result.getData();
            e1_2.d.putString("KEY_BASE_USER_NAME", userDto.getNickname());
            e1_2.d.putString("KEY_BASE_USER_PHONE", userDto.getPhoneNumber());
            e1_2.d.putString("KEY_BASE_USER_AVATAR", userDto.getAvatar());
            e1_2.d.putBoolean("KEY_BASE_USER_IS_PROMOTION", userDto.getIsPromotion());
            e1_2.d.putBoolean("KEY_BASE_USER_IS_VIP", userDto.getIsVip());
            e1_2.d.putBoolean("KEY_BASE_USER_IS_VIP_LONG", userDto.getVipLifelong());
            e1_2.d.putString("KEY_BASE_USER_VIP_PACKAGE_ID", userDto.getVipPackageId());
            e1_2.d.putString("KEY_BASE_USER_VIP_EXPIRATION", userDto.getVipExpiration());

            // 非归因用户，继续轮询刷新
            if (Objects.equals(userDto.getIsPromotion(), false)) {
                // Only an explicit false polls again; a null promotion flag queues no further
                // request.
                BaseSplashActivity.retryRefreshUserInfo(activity, retry + 1);
            }

            // Marking done does not wait for the poll above, so a non-promotion user still reaches
            // the main page while polling goes on; the guard keeps later successes from calling
            // checkInitDone again.
            if (!activity.userInfoInited) {
                activity.userInfoInited = true;
                activity.checkInitDone();
            }
        } else if (Objects.equals(result.getCode(), 401)) {
            Log.e("BaseSplashActivity", "EasyHttp 刷新用户信息，401：用户Token失效，尝试刷新");
            if (!TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
                // A non-empty stored token is cleared once the server rejects it; the retry below
                // runs either way.
                MyBaseConfig.setUserToken("");
            }
            BaseSplashActivity.retryRefreshUserInfo(activity, retry + 1);
        } else {
            Log.e("BaseSplashActivity", "EasyHttp 刷新用户信息，未知错误码=" + result.getCode());
            BaseSplashActivity.retryRefreshUserInfo(activity, retry + 1);
        }
    }
}
