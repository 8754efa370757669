/*
 * Handles one hot-search response for a given type. A code of 200 with non-null data is stored as
 * JSON under a key ending in that type. After that, HotSearchUtils.fetchHotSearchPlatforms is
 * called with the saved statDate and list. A failed request only prints its stack trace and goes
 * no further.
 */
package com.bravotor.windchimeswidget.utils;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetHotSearchList;
import com.tencent.bugly.proguard.e1_2;

import java.util.List;

class HotSearchListListener implements OnHttpListener<GetHotSearchList.HotSearDTO> {
    final List list;
    final String statDate;
    final String type;

    public HotSearchListListener(String type, String statDate, List list) {
        this.type = type;
        this.statDate = statDate;
        this.list = list;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onHttpSuccess(@NonNull GetHotSearchList.HotSearDTO hotSearDTO) {
        if (hotSearDTO.getCode() == 200) {
            String typeValue = HotSearchListListener.this.type;
            GetHotSearchList.HotSearDTO requestData = hotSearDTO;
            List<GetHotSearchList.HotSearDTO.DataDTO> hotSearchData = requestData.getData();
            if (hotSearchData != null) {
                List<GetHotSearchList.HotSearDTO.DataDTO> dataList = hotSearchData;
                String elementType = typeValue;
                // For type x the key is KEY_HOT_SEARCH_WIDGET_DATA-x; a later response for the
                // same type overwrites it.
                e1_2.d.encode("KEY_HOT_SEARCH_WIDGET_DATA-" + elementType, new GsonBuilder().create().toJson(dataList));
            }
        }
        // This runs for every successful HTTP response, even when the code is not 200 or the data
        // is null.
        HotSearchUtils.fetchHotSearchPlatforms(HotSearchListListener.this.statDate, HotSearchListListener.this.list);
    }
}
