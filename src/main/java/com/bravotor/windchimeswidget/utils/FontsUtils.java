/*
 * Keeps the font map, a main-looper MainHandler and the font directory, and starts loading the
 * font list. initFonts must run first: it makes sure the external fonts folder exists, stores its
 * absolute path in fontDir and only then sends the GetFontsList request, handing this instance to
 * FontsListListener.
 */
package com.bravotor.windchimeswidget.utils;

import android.content.Context;
import android.os.Looper;

import app.ad.MainHandler;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.GetRequest;
import com.bravotor.windchimeswidget.data.net.api.GetFontsList;

import java.io.File;
import java.util.HashMap;

/**
 * 字体管理类
 */
public final class FontsUtils {

    public static final int defaultIndex = 0;

    public final HashMap<String, FontVO> fonts = new HashMap<>();

    public final MainHandler  mainHandler = new MainHandler(this, Looper.getMainLooper(), 8);

    /**
     * Null until initFonts runs.
     */
    public String fontDir = null;

    /**
     * 加载字体列表
     */
    public final void initFonts(Context context) {
        File dir = context.getExternalFilesDir("fonts");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        fontDir = dir.getAbsolutePath();
        ((GetRequest) EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetFontsList()))
                .request(new FontsListListener(this));
    }
}
