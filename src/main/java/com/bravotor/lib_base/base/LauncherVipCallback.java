/*
 * Reads the launcher VIP switch from the server and stores it as a boolean under
 * KEY_BASE_LAUNCHER_VIP. Only code 200 is handled; a failed request or another code leaves the
 * stored value alone.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetLauncherVipApi;
import com.tencent.bugly.proguard.e1_2;

class LauncherVipCallback implements OnHttpListener<GetLauncherVipApi.GetLauncherVipBean> {
    final BaseSplashActivity activity;

    public LauncherVipCallback(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "getIsShowVip 接口请求失败：" + throwable.getMessage());
    }

    @Override
    public void onHttpSuccess(@NonNull GetLauncherVipApi.GetLauncherVipBean result) {
        Log.d("BaseSplashActivity", "getIsShowVip 接口请求成功：" + new Gson().toJson(result));
        if (result.getCode() == 200) {
            try {
                // The value arrives as text: "1" stores true, any other number such as "0" stores
                // false, and a non-number or null data throws, is ignored, and keeps the old
                // value.
                int vip = Integer.parseInt(result.getData().getValue());
                e1_2.d.putBoolean("KEY_BASE_LAUNCHER_VIP", Integer.valueOf(vip).equals(1));
            } catch (Exception e) {
            }
        }
    }
}
