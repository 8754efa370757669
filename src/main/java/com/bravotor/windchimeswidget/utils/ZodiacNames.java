package com.bravotor.windchimeswidget.utils;

import android.text.TextUtils;

import cn.hutool.core.date.DateUtil;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.windchimeswidget.data.net.api.GetHoroscopeListApi;
import com.tencent.bugly.proguard.e1_2;

import java.util.Date;

/**
 * The twelve star signs and their cached horoscopes (MMKV KEY_WIDGET_HOROSCOPE_ITEM_&lt;sign&gt;,
 * written by HoroscopeListListener).
 */
public final class ZodiacNames {
    /**
     * Order runs from 白羊座 to 双鱼座. NAMES and ZODIAC_SIGNS point at this same array, so writing an
     * element through any of the three names changes all three.
     */
    public static final String[] names = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    public static final String[] NAMES = names;
    public static final String[] ZODIAC_SIGNS = names;

    private ZodiacNames() {
    }

    /** Requests today's horoscopes; the listener replaces the cached entries. */
    public static void refresh() {
        // The request carries today's date as yyyy-MM-dd.
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetHoroscopeListApi(DateUtil.format(new Date(), "yyyy-MM-dd")))
                .request(new HoroscopeListListener());
    }

    /** The cached horoscope of one sign, or null when none is stored. */
    public static HoroscopeVO getHoroscope(String sign) {
        // A null or empty sign returns null without reading the store.
        if (TextUtils.isEmpty(sign)) {
            return null;
        }
        // The key is the prefix plus the sign, e.g. "KEY_WIDGET_HOROSCOPE_ITEM_狮子座". Any exception
        // while reading or parsing is reported as null, the same as a missing entry.
        try {
            return (HoroscopeVO) e1_2.getJsonObject("KEY_WIDGET_HOROSCOPE_ITEM_" + sign, HoroscopeVO.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same result as getHoroscope.
     */
    public static HoroscopeVO parse(String sign) {
        return getHoroscope(sign);
    }
}
