/*
 * Handles the horoscope list response. It removes the stored entries for all twelve signs, then
 * turns each returned item into a HoroscopeVO, adds that sign's date range in the current year,
 * and writes it as JSON keyed by the sign name before calling sync. Each item is converted inside
 * its own try block, so a bad item is skipped without affecting the others. On failure it only
 * logs through AppLogger.
 */
package com.bravotor.windchimeswidget.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetHoroscopeListApi;
import com.tencent.bugly.proguard.e1_2;

class HoroscopeListListener implements OnHttpListener<GetHoroscopeListApi.GetHoroscopeDTO> {
    public HoroscopeListListener() {
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        logging.AppLogger.logFailure(throwable,
                new StringBuilder("initCityWeatherList 接口请求失败："), "HoroscopeUtils");
    }

    @Override
    public void onHttpSuccess(@NonNull GetHoroscopeListApi.GetHoroscopeDTO getHoroscopeDTO) {
        Log.d("HoroscopeUtils", "initCityWeatherList 接口请求成功：" + new Gson().toJson(getHoroscopeDTO));

        // Reads the first 12 entries of ZodiacNames.names, so that array needs at least 12 items.
        // The clearing runs even when the response carries no data, which leaves no sign entries
        // stored.
        String[] names = ZodiacNames.names;
        for (int i = 0; i < 12; i++) {
            String signValue = names[i];
            e1_2.d.remove("KEY_WIDGET_HOROSCOPE_ITEM_" + signValue);
        }

        if (getHoroscopeDTO != null && getHoroscopeDTO.getData() != null) {

            // The year is read once, so every range built from this response uses the same year.
            int year = DateUtil.thisYear();
            // Items are handled in response order; two items with the same name write the same
            // key, and the later one wins.
            for (GetHoroscopeListApi.GetHoroscopeDTO.DataDTO item : getHoroscopeDTO.getData()) {
                try {
                    HoroscopeVO entity = new HoroscopeVO();
                    entity.setName(item.getName());
                    entity.setMonth(item.getMonth());
                    entity.setAllIndex(item.getAllIndex());
                    entity.setColor(item.getColor());
                    entity.setHealth(item.getHealth());
                    entity.setLove(item.getLove());
                    entity.setMoney(item.getMoney());
                    entity.setNumber(item.getNumber());
                    entity.setSummary(item.getSummary());
                    entity.setWork(item.getWork());
                    entity.setQfriend(item.getQfriend());
                    // A null name makes the string switch throw NullPointerException, which the
                    // catch turns into skipping that item. A name that matches no case leaves both
                    // dates unset.
                    switch (entity.getName()) {
                        case "白羊座":
                            // DateTime parses text such as Y/3/21, where Y is the current year,
                            // and getTime gives that moment in epoch milliseconds.
                            entity.setDateStart(new DateTime(year + "/3/21").getTime());
                            entity.setDateEnd(new DateTime(year + "/4/19").getTime());
                            break;
                        case "金牛座":
                            entity.setDateStart(new DateTime(year + "/4/20").getTime());
                            entity.setDateEnd(new DateTime(year + "/5/20").getTime());
                            break;
                        case "双子座":
                            entity.setDateStart(new DateTime(year + "/5/21").getTime());
                            entity.setDateEnd(new DateTime(year + "/6/21").getTime());
                            break;
                        case "巨蟹座":
                            entity.setDateStart(new DateTime(year + "/6/22").getTime());
                            entity.setDateEnd(new DateTime(year + "/7/22").getTime());
                            break;
                        case "狮子座":
                            entity.setDateStart(new DateTime(year + "/7/23").getTime());
                            entity.setDateEnd(new DateTime(year + "/8/22").getTime());
                            break;
                        case "处女座":
                            entity.setDateStart(new DateTime(year + "/8/23").getTime());
                            entity.setDateEnd(new DateTime(year + "/9/22").getTime());
                            break;
                        case "天秤座":
                            entity.setDateStart(new DateTime(year + "/9/23").getTime());
                            entity.setDateEnd(new DateTime(year + "/10/23").getTime());
                            break;
                        case "天蝎座":
                            entity.setDateStart(new DateTime(year + "/10/24").getTime());
                            entity.setDateEnd(new DateTime(year + "/11/22").getTime());
                            break;
                        case "射手座":
                            entity.setDateStart(new DateTime(year + "/11/23").getTime());
                            entity.setDateEnd(new DateTime(year + "/12/21").getTime());
                            break;
                        case "摩羯座":
                            entity.setDateStart(new DateTime(year + "/12/22").getTime());
                            entity.setDateEnd(new DateTime(year + "/1/19").getTime());
                            break;
                        case "水瓶座":
                            entity.setDateStart(new DateTime(year + "/1/20").getTime());
                            entity.setDateEnd(new DateTime(year + "/2/18").getTime());
                            break;
                        case "双鱼座":
                            entity.setDateStart(new DateTime(year + "/2/19").getTime());
                            entity.setDateEnd(new DateTime(year + "/3/20").getTime());
                            break;
                    }
                    // An empty name passes through the switch without matching any case, and this
                    // check stops it from being stored under the bare KEY_WIDGET_HOROSCOPE_ITEM_
                    // prefix.
                    if (!TextUtils.isEmpty(entity.getName())) {
                        String json = new GsonBuilder().create().toJson(entity);
                        e1_2.d.encode("KEY_WIDGET_HOROSCOPE_ITEM_" + entity.getName(), json);
                    }
                } catch (Exception ignored) {
                }
            }
            // sync runs once, after all items are encoded, and only when data was present.
            e1_2.d.sync();
        }
    } // onHttpSuccess
}
