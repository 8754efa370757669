/*
 * Keeps per-platform hot-search lists in a key-value store. fetchHotSearchPlatforms downloads each
 * platform's list and stores it under "KEY_HOT_SEARCH_WIDGET_DATA-" plus the platform code, and
 * loadCachedHotSearch reads from that same key. Both sides must build the key identically or reads
 * will miss.
 */
package com.bravotor.windchimeswidget.utils;

import androidx.annotation.NonNull;


import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetHotSearchList;
import com.tencent.bugly.proguard.e1_2;

import java.util.List;

public abstract class HotSearchUtils {
    /**
     * 从本地缓存中读取热搜榜单数据
     *
     * @param platform 平台代码
     * @return 解析后的 DataDTO 列表，如果读取失败，则返回 null
     * (此方法为同步调用，它会阻塞当前线程直到数据读取完成)
     */
    public static List<GetHotSearchList.HotSearDTO.DataDTO> loadCachedHotSearch(String platform) {
        try {
            // Any exception while reading or parsing is swallowed and reported as null.
            return e1_2.getJsonList("KEY_HOT_SEARCH_WIDGET_DATA-" + platform,
                    GetHotSearchList.HotSearDTO.DataDTO.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 顺序获取多个平台的热搜数据
     *
     * @param statDate 统计日期
     * @param platforms 待获取的平台队列
     */
    public static void fetchHotSearchPlatforms(String statDate, List<String> platforms) {
        if (platforms.isEmpty()) {
            return;
        }
        // Consumes the caller's list from the front, so the list must be mutable and ends up
        // empty. With ["a","b"], "a" is requested first, its reply triggers "b", and the next call
        // sees an empty list and stops.
        String platform = platforms.remove(0);

        GetHotSearchList api = new GetHotSearchList();
        api.setStatDate(statDate);
        api.setHotSearchPlatform(platform);

        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(api)
                .request(new OnHttpListener<GetHotSearchList.HotSearDTO>() {
                    @Override
                    public void onHttpSuccess(GetHotSearchList.HotSearDTO result) {
                        // 缓存该平台的热搜数据
                        e1_2.putJson("KEY_HOT_SEARCH_WIDGET_DATA-" + platform, result.getData());
                        // 继续获取下一个平台
                        fetchHotSearchPlatforms(statDate, platforms);
                    }

                    // A failure stores nothing, leaving any earlier cache for that platform in
                    // place. It still moves on, so one bad platform does not stop the rest.
                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // 继续获取下一个平台
                        fetchHotSearchPlatforms(statDate, platforms);
                    }
                });
    }
}
