/*
 * Maps a brand key to notification-access settings activities written as package/class strings;
 * only vivo has an entry.
 */
package com.bravotor.windchimeswidget.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 权限跳转页面
 */
public class NotificationAccessActivityMap extends HashMap<String, List<String>> {

    public NotificationAccessActivityMap() {
        put("vivo", Arrays.asList("com.android.settings/com.android.settings.Settings$NotificationAccessSettingsActivity"));
    }
}
