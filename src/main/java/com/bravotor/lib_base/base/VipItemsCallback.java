/*
 * Walks every pay channel of every VIP package in a 200 response and stores the app id of each
 * channel with pay type 1 under KEY_BASE_WECHAT_APPID, skipping empty ids. When several channels
 * qualify, each write replaces the previous one, so the last in list order wins. A failed request
 * or another code stores nothing.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.tencent.bugly.proguard.e1_2;

import java.util.Objects;

class VipItemsCallback implements OnHttpListener<GetVipItemsV2Api.GetVipItemsBean> {
    final BaseSplashActivity activity;

    public VipItemsCallback(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "onGetVipItems 接口请求失败：" + throwable.getMessage());
    }

    @Override
    public void onHttpSuccess(@NonNull GetVipItemsV2Api.GetVipItemsBean result) {
        Log.d("BaseSplashActivity", "onGetVipItems 接口请求成功：" + new Gson().toJson(result));

        if (result.getCode() == 200) {
            for (GetVipItemsV2Api.GetVipItemsBean.DataDTO vipset : result.getData()) {
                for (GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO viptype : vipset.getPayChannelList()) {
                    if (Objects.equals(viptype.getPayType(), 1)) {
                        if (!TextUtils.isEmpty(viptype.getAppid())) {
                            e1_2.d.putString("KEY_BASE_WECHAT_APPID", viptype.getAppid());
                        }
                    } else if (Objects.equals(viptype.getPayType(), 2)) {
                    }
                }
            }
        }
    }
}
