/*
 * Handles the ad-config response by turning each returned entry into an AdConfig keyed by event id
 * and an AdFrequencyConfig keyed by ad type name, handing both maps to AdManager, then starting
 * the ad SDK through initAdSdk. When the request fails, or anything throws while the maps are
 * built, it falls back to the maps written earlier with putJson under the same two keys. Either
 * way it then fires six follow-up splash requests, from quick start to user info, so startup keeps
 * moving even when this request fails.
 */
package com.bravotor.lib_base.base;

import adconfig.AdFrequencyConfig;
import adconfig.AdConfig;

import android.util.Log;

import androidx.annotation.NonNull;

import b6.AdManager;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;
import com.tencent.bugly.proguard.e1_2;

import java.util.HashMap;

/**
 * Created by fetchAdConfig; each static step it calls on the activity returns early once the
 * activity's stopped flag is set.
 */
class AdConfigCallback implements OnHttpListener<GetAdConfigApi.GetAdConfigBean> {
    final BaseSplashActivity activity;

    public AdConfigCallback(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "onGetAdConfig 接口请求失败：" + throwable.getMessage());
        HashMap<String, AdConfig> map = e1_2.getJsonMap("KEY_BASE_AD_CONFIG", AdConfig.class);
        AdManager.INSTANCE.setAdConfigs(map);
        HashMap<String, AdFrequencyConfig> typeMap = e1_2.getJsonMap("KEY_BASE_AD_TYPE_CONFIG", AdFrequencyConfig.class);
        AdManager.INSTANCE.setTypeConfigs(typeMap);
        BaseSplashActivity.initAdSdk(activity);

        BaseSplashActivity.getQuickStart(activity);
        BaseSplashActivity.getLauncherVip(activity);
        BaseSplashActivity.getMaxRequestPromotion(activity);
        BaseSplashActivity.checkWhiteUser(activity);
        BaseSplashActivity.fetchVipItems(activity);
        BaseSplashActivity.getUserInfo(activity, 1);
    }

    @Override
    public void onHttpSuccess(@NonNull GetAdConfigApi.GetAdConfigBean result) {
        try {
            Log.d("BaseSplashActivity", "onGetAdConfig 接口请求成功：" + new Gson().toJson(result));
            HashMap<String, AdConfig> map = new HashMap<>();
            HashMap<String, AdFrequencyConfig> typeMap = new HashMap<>();
            // Later entries overwrite earlier ones with the same event id or the same type, so
            // typeMap keeps one frequency config per type, the last one in list order.
            for (GetAdConfigApi.GetAdConfigBean.DataDTO adConfig : result.getData()) {
                AdConfig ac = new AdConfig(adConfig);
                map.put(adConfig.getEventId(), ac);
                AdFrequencyConfig afc = new AdFrequencyConfig(adConfig);
                // The type is copied from the AdConfig built from the same entry, so both maps
                // agree on it; typeMap is keyed by that enum constant's name.
                afc.type = ac.getType();
                typeMap.put(afc.getType().name(), afc);
            }
            AdManager.INSTANCE.setAdConfigs(map);
            // Each map is written under the key the failure paths read back, so a later failed
            // request can reuse this result.
            e1_2.putJson("KEY_BASE_AD_CONFIG", map);
            AdManager.INSTANCE.setTypeConfigs(typeMap);
            e1_2.putJson("KEY_BASE_AD_TYPE_CONFIG", typeMap);
            BaseSplashActivity.initAdSdk(activity);
        } catch (Exception e) {
            HashMap<String, AdConfig> map = e1_2.getJsonMap("KEY_BASE_AD_CONFIG", AdConfig.class);
            AdManager.INSTANCE.setAdConfigs(map);
            HashMap<String, AdFrequencyConfig> typeMap = e1_2.getJsonMap("KEY_BASE_AD_TYPE_CONFIG", AdFrequencyConfig.class);
            AdManager.INSTANCE.setTypeConfigs(typeMap);
            BaseSplashActivity.initAdSdk(activity);

            Log.d("BaseSplashActivity", "onGetAdConfig 接口请求失败：" + e.getMessage());
        }

        BaseSplashActivity.getQuickStart(activity);
        BaseSplashActivity.getLauncherVip(activity);
        BaseSplashActivity.getMaxRequestPromotion(activity);
        BaseSplashActivity.checkWhiteUser(activity);
        BaseSplashActivity.fetchVipItems(activity);
        BaseSplashActivity.getUserInfo(activity, 1);
    }
}
