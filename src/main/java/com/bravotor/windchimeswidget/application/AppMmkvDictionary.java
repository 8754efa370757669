/*
 * String constants used as storage key names, grouped by widget data, payment, messages, ad
 * dialog, wallpaper and device parameters. Every value is distinct, and every value except the
 * four wallpaper keys equals its own constant name; those four use lowercase snake case instead.
 * The values, not the constant names, are what get stored, so changing a value leaves data saved
 * under the old string unreachable through the new one.
 */
package com.bravotor.windchimeswidget.application;

public class AppMmkvDictionary {
    //  widget城市天气列表
    public static final String KEY_WIDGET_CITY_WEATHER_ITEM = "KEY_WIDGET_CITY_WEATHER_ITEM";
    // 热搜小部件
    public static final String KEY_HOT_SEARCH_WIDGET_DATA = "KEY_HOT_SEARCH_WIDGET_DATA";
    //widget 星座id
    public static final String KEY_WIDGET_HOROSCOPE_ITEM = "KEY_WIDGET_HOROSCOPE_ITEM";
    // ip地址城市
    public static final String KEY_WIDGET_IP_CITY = "KEY_WIDGET_IP_CITY";

    // 上次无支付的订单
    public static final String KEY_LAST_NOT_PAY_ORDER = "KEY_LAST_NOT_PAY_ORDER";

    // 上次开始运行的时间
    public static final String KEY_LAST_START_TIME = "KEY_LAST_START_TIME";

    // 已读消息的时间更新时间
    public static final String KEY_READ_MESSAGES_TIME = "KEY_READ_MESSAGES_TIME";
    // 节假日信息
    public static final String KEY_HOLIDAY_DATA = "KEY_HOLIDAY_DATA";
    // 广告弹窗最后一次显示的天数
    public static final String KEY_AD_DIALOG_SHOW_LAST_DAY = "KEY_AD_DIALOG_SHOW_LAST_DAY";
    // 广告弹窗当天显示的次数
    public static final String KEY_AD_DIALOG_SHOW_COUNT = "KEY_AD_DIALOG_SHOW_COUNT";

    // 关闭挽留时间间隔
    public static final String KEY_CLOSE_PAY_RETAIN_FREQUENCY = "KEY_CLOSE_PAY_RETAIN_FREQUENCY";

    /***************** 壁纸 ****************/
    //上次使用的类型
    public static final String WALLPAPER_LAST_TYPE = "wallpaper_last_type";
    //视频地址
    public static final String LIVE_WALLPAPER_VIDEO_URL = "live_wallpaper_video_url";
    //点击顶部地址
    public static final String TOUCH_WALLPAPER_TOP_URL = "touch_wallpaper_top_url";
    //点击底部地址
    public static final String TOUCH_WALLPAPER_BOTTOM_URL = "touch_wallpaper_bottom_url";

    /***************** 设备参数 ****************/
    public static final String KEY_WIDGET_DEVICE_PARAMS_BATTERY_STATE = "KEY_WIDGET_DEVICE_PARAMS_BATTERY_STATE";
    /**
     * The battery keys pair a state entry with a value entry.
     */
    public static final String KEY_WIDGET_DEVICE_PARAMS_BATTERY_VALUE = "KEY_WIDGET_DEVICE_PARAMS_BATTERY_VALUE";
    /**
     * The storage keys come in two groups, EXT and IN, and each group has a total entry and an
     * available entry.
     */
    public static final String KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL";
    public static final String KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE";
    public static final String KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL";
    public static final String KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE";
    /**
     * Wi-Fi and cellular entries are named for enable state, while the Bluetooth entry holds a
     * name.
     */
    public static final String KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE = "KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE";
    public static final String KEY_WIDGET_DEVICE_PARAMS_BLUETOOTH_NAME = "KEY_WIDGET_DEVICE_PARAMS_BLUETOOTH_NAME";
    public static final String KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE = "KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE";
    /**
     * Three entries cover the Android release, the manufacturer and the model name.
     */
    public static final String KEY_WIDGET_DEVICE_PARAMS_ANDROID_RELEASE = "KEY_WIDGET_DEVICE_PARAMS_ANDROID_RELEASE";
    public static final String KEY_WIDGET_DEVICE_PARAMS_MANUFACTURER = "KEY_WIDGET_DEVICE_PARAMS_MANUFACTURER";
    public static final String KEY_WIDGET_DEVICE_PARAMS_MODEL_NAME = "KEY_WIDGET_DEVICE_PARAMS_MODEL_NAME";
    /**
     * Brightness, ring, music and voice volume each have their own key, so storing one never
     * overwrites another.
     */
    public static final String KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS = "KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS";
    public static final String KEY_WIDGET_DEVICE_PARAMS_RING_VOLUME = "KEY_WIDGET_DEVICE_PARAMS_RING_VOLUME";
    public static final String KEY_WIDGET_DEVICE_PARAMS_MUSIC_VOLUME = "KEY_WIDGET_DEVICE_PARAMS_MUSIC_VOLUME";
    public static final String KEY_WIDGET_DEVICE_PARAMS_VOICE_VOLUME = "KEY_WIDGET_DEVICE_PARAMS_VOICE_VOLUME";

    /**
     * This is separate from KEY_CLOSE_PAY_RETAIN_FREQUENCY above; its value differs, so the two
     * entries are stored independently.
     */
    public static final String KEY_CLOSE_PAY_RETAIN_LAST_TIME = "KEY_CLOSE_PAY_RETAIN_LAST_TIME";

    //是否不再显示数据解释弹框
    public static final String KEY_ALREADY_KNOW = "KEY_ALREADY_KNOW";
}
