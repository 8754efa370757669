/*
 * Groups the Android permissions the app requests into named constants, each pairing a display
 * title with one or more permission strings passed through the varargs constructor. Callers read
 * getPerms for the array to request and getTitle for the label to show. valueOf(int) turns a
 * stored ordinal back into a constant, so the declaration order of the constants is part of that
 * contract.
 */
package com.bravotor.lib_base.config;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

/**
 * @Description: 工程中所有用到的权限
 */
public enum PermissionCode {

    /**
     * Requests storage, camera and phone state in one group; its four strings repeat those of
     * STORAGE_CODE, CAMERA_CODE and READ_PHONE_STATE_CODE.
     */
    ALL_CODE("全部权限",
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE),
    
    INIT_NECESSARY_CODE("初始化必要权限",
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET),
    
    /**
     * Holds the same single camera string as CAMERA_CODE.
     */
    CAMERA_AND_RECORD_AUDIO_CODE("音视频权限",
            Manifest.permission.CAMERA),
    
    STORAGE_CODE("读写外部存储",
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE),
    
    
    LOCATION_CODE("地理定位",
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION),
    
    
    CAMERA_CODE("摄像头权限", Manifest.permission.CAMERA),
    
    WIFI_STATE_CODE("WIFI状态", Manifest.permission.ACCESS_WIFI_STATE),
    
    ACCESS_FINE_LOCATION_CODE("访问精确地理定位", Manifest.permission.ACCESS_FINE_LOCATION),
    
    ACCESS_COARSE_LOCATION_CODE("访问粗略地理定位", Manifest.permission.ACCESS_COARSE_LOCATION),
    
    WRITE_EXTERNAL_STORAGE_CODE("写入外部存储权限", Manifest.permission.WRITE_EXTERNAL_STORAGE),
    
    READ_EXTERNAL_STORAGE_CODE("读取外部存储权限", Manifest.permission.READ_EXTERNAL_STORAGE),
    
    READ_PHONE_STATE_CODE("读取手机状态权限", Manifest.permission.READ_PHONE_STATE),
    
    POST_NOTIFICATIONS("通知权限", Manifest.permission.POST_NOTIFICATIONS),

    /**
     * Given as a literal string because this launcher permission has no constant in
     * android.Manifest.permission.
     */
    INSTALL_SHORTCUT("开启快捷方式权限", "com.android.launcher.permission.INSTALL_SHORTCUT"),
    /**
     * Last constant, at ordinal 14. A constant added after it keeps existing ordinals stable,
     * while inserting or reordering shifts every ordinal that valueOf(int) maps.
     */
    READ_MEDIA_IMAGES("访问相册",Manifest.permission.READ_MEDIA_IMAGES);
    
    /**
     * 权限组
     */
    private final String[] perms;
    
    /**
     * 权限名称
     */
    private final String title;
    
    /**
     * 权限名称和权限组
     *
     * @param title 权限名称
     * @param perms 权限
     */
    PermissionCode(@NonNull String title, @Size(min = 1L) String... perms) {
        this.title = title;
        // Stores the varargs array itself, so getPerms hands back this same array. Every constant
        // passes at least one string, which matches the @Size(min = 1) hint.
        this.perms = perms;
    }
    
    public String[] getPerms() {
        return perms;
    }
    
    public String getTitle() {
        return title;
    }
    
    /**
     * 根据ordinal来返回对应的实例
     * @param ordinal ordinal
     * @return PermissionCode
     */
    public static PermissionCode valueOf(int ordinal) {
        // Valid ordinals run from 0 to 14 for the fifteen constants: valueOf(0) gives ALL_CODE,
        // valueOf(14) gives READ_MEDIA_IMAGES, and valueOf(15) or valueOf(-1) throws. This int
        // overload sits beside the enum's built-in valueOf(String), which looks constants up by
        // name.
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("Invalid ordinal");
        }
        // values() builds a fresh array on every call, so the bound check and the lookup each
        // build one.
        return values()[ordinal];
    }
}
