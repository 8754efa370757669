/*
 * Fetches one page of themes for a category from the "/app/theme/list" endpoint through EasyHttp
 * and passes the rows and server total to a callback supplied by the caller.
 * requestThemeCategoryList builds a request object from its arguments, registers the application
 * lifecycle, and sends a GET under a fixed tag. Only a response code of 200 counts as success.
 * Other codes and thrown errors both reach onFailure with a prefixed message. ThemeData serves as
 * a list item that is either a theme parsed from JSON or a wrapped feed ad, and its adType decides
 * the item type and the span size.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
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
public class GetThemeListApi implements IRequestApi {

    private long categoryId;
    private int pageNum;
    /**
     * The default of 20 applies only to instances built elsewhere, because the static request
     * method always overwrites it.
     */
    private int pageSize = 20;


    @Override
    public @NonNull String getApi() {
        return "/app/theme/list";
    }


    public static void requestThemeCategoryList(long categoryId, int pageNum, int pageSize, DataCallback callback) {

        GetThemeListApi api = new GetThemeListApi();
        api.setCategoryId(categoryId);
        api.setPageNum(pageNum);
        api.setPageSize(pageSize);

        // Runs before EasyHttp.get, which binds the request to the same application lifecycle
        // object.
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        // Drops any pending request whose tag equals this category id before a new one is issued.
        EasyHttp.cancelByTag(categoryId);
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .delay(0)
                .tag("TAG_GET_THEME_LIST")
                .api(api)
                .request(new OnHttpListener<BasePageListRespVO<ThemeData>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BasePageListRespVO<ThemeData> result, boolean cache) {
                        // Leaves handling of the cache flag to the interface's default
                        // implementation.
                        OnHttpListener.super.onHttpSuccess(result, cache);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull BasePageListRespVO<ThemeData> result) {
                        // getCode() is compared with equals against a boxed 200. For example, code
                        // 200 sends the rows and total to onSuccess, and code 500 sends the prefix
                        // plus the server's msg to onFailure.
                        if (result.getCode().equals(200)) {
                            // The callback may be null, so every branch checks it before calling.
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
                        if (callback != null) {
                            callback.onFailure("请求失败: " + throwable.getMessage());
                        }
                    }
                });
    }


    /**
     * Gets either the page rows with the server total, or one error string.
     */
    public interface DataCallback {
        void onSuccess(List<ThemeData> dataList, Integer total);

        void onFailure(String errorMsg);
    }

    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class ThemeData implements MultiItemEntity, Serializable {

        /**
         * 0 marks a theme from the server and 1 marks a feed ad. The value is returned as the item
         * type, so an adapter can choose a layout for each row.
         */
        private int adType = 0;
        /**
         * Set only by the ad constructor, so it stays null for server items.
         */
        private TTFeedAd ttFeedAd;

        @SerializedName("id")
        private long id;
        @SerializedName("title")
        private String title;
        @SerializedName("coverList")
        private String coverList;
        @SerializedName("likes")
        private Integer likes;
        @SerializedName("liked")
        private Boolean liked;
        @SerializedName("headUrl")
        private String headUrl;
        @SerializedName("authorName")
        private String authorName;
        @SerializedName("isVip")
        private boolean isVip;
        @SerializedName("wallpaperType")
        private int wallpaperType;

        /**
         * Used when parsing JSON, which leaves adType at 0.
         */
        public ThemeData() {
        }

        public ThemeData(TTFeedAd ttFeedAd) {
            this.ttFeedAd = ttFeedAd;
            this.adType = 1;
        }

        /**
         * A theme takes one span and an ad takes two. In a two-column grid, for example, an ad
         * fills a whole row.
         */
        public int getSpanSize() {
            return adType == 0 ? 1 : 2;
        }

        @Override
        public int getItemType() {
            return adType;
        }
    }

}
