/*
 * Fetches one page of widget entries through EasyHttp and passes the rows and total to a callback
 * supplied by the caller. requestThemeWidgetList copies the paging arguments onto a new request
 * object, registers the application lifecycle, cancels any earlier request with the same fixed
 * tag, then sends a GET under that tag. Only a response code of 200 counts as success. Other codes
 * and thrown errors reach onFailure with prefixed messages. ResponseData holds the parsed fields
 * and reports a single item type.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class GetThemeWidgetApi implements IRequestApi {

    private Integer pageNum;
    /**
     * The default of 12 is overwritten whenever the static request method builds the object.
     */
    private Integer pageSize = 12;

    @Override
    public @NonNull String getApi() {
        return "";
    }


    /**
     * Runs asynchronously, and results come back only through the callback, which may be null.
     */
    public static void requestThemeWidgetList(Long categoryId, int pageNum, int pageSize, DataCallback callback) {

        GetThemeWidgetApi api = new GetThemeWidgetApi();
        api.setPageNum(pageNum);
        api.setPageSize(pageSize);

        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        // Cancels by the same tag the new request uses, so a pending earlier call is dropped when
        // a new page is requested.
        EasyHttp.cancelByTag("TAG_GET_THEME_WIDGET_LIST");
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .delay(0)
                .tag("TAG_GET_THEME_WIDGET_LIST")
                .api(api)
                .request(new OnHttpListener<BasePageListRespVO<ResponseData>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BasePageListRespVO<ResponseData> result, boolean cache) {
                        OnHttpListener.super.onHttpSuccess(result, cache);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull BasePageListRespVO<ResponseData> result) {
                        // Uses the same rule as the theme list. For example, code 200 gives
                        // onSuccess the rows and total, and code 401 gives onFailure the prefixed
                        // server msg.
                        if (result.getCode().equals(200)) {
                            if (callback != null) {
                                callback.onSuccess(result.getRows(), result.getTotal());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure("请求错误: " + result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // Errors with no message produce the prefix followed by the text "null".
                        if (callback != null) {
                            callback.onFailure("请求失败: " + throwable.getMessage());
                        }
                    }
                });
    }


    /**
     * Gets either one page of widgets with the total count, or one error string.
     */
    public interface DataCallback {
        void onSuccess(List<ResponseData> dataList, Integer total);

        void onFailure(String errorMsg);
    }


    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class ResponseData implements MultiItemEntity, Serializable {

        /**
         * SerializedName ties each field to its JSON key, so renaming a Java field leaves parsing
         * unchanged.
         */
        @SerializedName("widgetId")
        private Long widgetId;
        @SerializedName("name")
        private String name;
        @SerializedName("previewUrl")
        private String previewUrl;
        @SerializedName("widgetDes")
        private String widgetDes;


        @Override
        public int getItemType() {
            // Returns a constant 0, so every widget row shares one layout type.
            return 0;
        }
    }

}
