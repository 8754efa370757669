package com.tencent.bugly.proguard;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.ImageView;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.engine.ImageEngine;
import com.tencent.mmkv.MMKV;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ServiceUtilsHolder;
import app.ad.AdListener;

/**
 * Shared object of the app: "kind" selects its role. Kind 3 is the server environment the app runs
 * against (its API host comes from the manifest meta-data BASE_API_HOST), kind 7 the one-click login
 * SDK's token listener, kind 0 the app's shared store object (AppConfigHolder), kind 1 AppLog's ALink
 * listener, kind 8 the ad listener of the theme list's interstitial (it needs no action on the ad's
 * events), kind 9 WallpaperUtils.recordCache, the picture selector's image engine. The static part holds the MMKV store (d) and JSON helpers that keep lists,
 * maps and objects in it.
 */
public final class e1_2 implements EnvironmentConfigInterface, UMTokenResultListener, AdListener, ImageEngine {

    /**
     * This is the store behind every static helper below, so it must be assigned before any of
     * them is called.
     */
    public static MMKV d;
    private static final Gson GSON = new Gson();

    /**
     * Only getEnvironment reads this, so every other method behaves the same for all kinds.
     */
    public final int kind;

    public e1_2(int kind) {
        this.kind = kind;
    }

    /**
     * Reads a map stored as JSON under key; an empty map when nothing is stored.
     */
    public static <T> HashMap<String, T> getJsonMap(String key, Class<T> clazz) {
        // A missing key reads as "", which gives an empty map rather than null. Stored JSON "null"
        // also ends as an empty map, because Gson returns null for it.
        String json = d.getString(key, "");
        HashMap<String, T> map = json.isEmpty() ? null
                : GSON.fromJson(json, TypeToken.getParameterized(HashMap.class, String.class, clazz).getType());
        return map == null ? new HashMap<>() : map;
    }

    /**
     * Stores value as JSON under key.
     */
    public static void putJson(String key, Object value) {
        // A null value is stored as the JSON text "null". The getters read that back as an empty
        // collection or as null.
        d.putString(key, GSON.toJson(value));
    }

    /**
     * Reads a list stored as JSON under key; an empty list when nothing is stored.
     */
    public static <T> List<T> getJsonList(String key, Class<T> clazz) {
        String json = d.getString(key, "");
        // The element type is built from clazz at runtime, so the items are T instances rather
        // than Gson's default maps.
        List<T> list = json.isEmpty() ? null
                : GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Reads an object stored as JSON under key; null when nothing is stored.
     */
    public static Object getJsonObject(String key, Class<?> clazz) {
        String json = d.getString(key, "");
        // Unlike the map and list readers, this returns null for a missing key, and callers cast
        // the result.
        return json.isEmpty() ? null : GSON.fromJson(json, clazz);
    }

    private static String setting(String name) {
        // The meta-data is read from the package manager on every call, with no caching. A name
        // absent from the meta-data gives null.
        Application application = (Application) ServiceUtilsHolder.instance.application;
        try {
            return application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        // Only kind 3 reports PROD. Every other kind reports DEV.
        return kind == 3 ? EnvironmentEnum.PROD : EnvironmentEnum.DEV;
    }

    @Override
    public String getBaseApiHost() {
        return setting("BASE_API_HOST");
    }

    @Override
    public String getS3BaseUrl() {
        // Built from the host, e.g. host "H" gives "H/s3".
        return getBaseApiHost() + "/s3";
    }

    @Override
    public String getBaseProtectionUrl() {
        return getBaseApiHost() + "/protection";
    }

    @Override
    public String getAppMatrixBaseUrl() {
        return getBaseApiHost();
    }

    // The SDK ids come from the server's vest config (stored in MMKV); this build ships none.
    @Override
    public String getBuglyAppId() {
        // This id is null, while the keys below are empty strings.
        return null;
    }

    @Override
    public String getUmengAppKey() {
        return "";
    }

    @Override
    public String getUmengAppSecret() {
        return "";
    }

    @Override
    public String getAdSparkAppId() {
        return "";
    }

    @Override
    public String getTtAdSdkAppId() {
        return "";
    }

    @Override
    public void onTokenSuccess(String result) {
        // Both token callbacks only log the SDK's result string and pass it nowhere else.
        Log.i("e1_2", "一键登录SDK: " + result);
    }

    @Override
    public void onTokenFailed(String result) {
        Log.i("e1_2", "一键登录SDK不可用: " + result);
    }

    /** Kind 9: the picture selector's grid and album covers load their images through Glide. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the ImageView and crops the image to its bounds.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
