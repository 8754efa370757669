/*
 * On each content change, reads the system screen brightness and stores it as a 0 to 1 float under
 * KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS. It then logs the value, syncs the store and asks
 * WidgetResidentService to refresh its widgets.
 */
package com.bravotor.windchimeswidget.utils;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.bravotor.windchimeswidget.service.WidgetResidentService;
import com.tencent.bugly.proguard.e1_2;

public final class BrightnessObserver extends ContentObserver {
    public static final int NO_VALUE = 0;

    /**
     * Must be set before changes arrive; while it is null, onChange returns without storing
     * anything.
     */
    public ContentResolver resolver;
    public BrightnessChangeListener listener;

    public BrightnessObserver(Handler handler) {
        super(handler);
    }

    public void setOnBrightnessChangeListener(BrightnessChangeListener l) {
        listener = l;
    }

    @Override
    public void onChange(boolean selfChange) {
        ContentResolver resolver = this.resolver;
        if (resolver == null) { return; }
        BrightnessChangeListener listener = this.listener;
        float value = 0.f;
        // 手动调节，获取当前亮度值
        try {
            // The 0–255 setting is scaled to 0–1, so 128 gives about 0.502; a failed read leaves 0
            // to be stored.
            value = (float) Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS) * 1.f / 255;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener must be a WidgetResidentService, or this cast throws.
        WidgetResidentService service = (WidgetResidentService) listener;
        e1_2.d.putFloat("KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS", value);
        Log.e("WidgetResidentService", "状态改变：屏幕亮度变化：" + value);
        e1_2.d.sync();
        service.refreshWidgets();
    }
}
