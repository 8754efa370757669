/*
 * Describes a paged request for interactive wallpapers in one category, and the list item type
 * that holds either a server wallpaper or a feed ad. fetchTouchWallpaperCategoryList fills a
 * request with the category, page and page size, then sends it through EasyHttp under a fixed tag.
 * It reports the page's rows and total to the caller's callback, or a failure message. The item's
 * adType drives both the adapter item type and the column span.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

/**
 * 交互壁纸
 */
@Data
public class GetTouchWallpaperListApi implements IRequestApi {

    private Long categoryId;
    private Integer pageNum;
    /**
     * Default page size; fetchTouchWallpaperCategoryList always replaces it with its own pageSize
     * argument.
     */
    private Integer pageSize = 12;

    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/touchWallpaper/list";
    }

    @Data
    public static class WallpaperTouchDataDTO implements MultiItemEntity, Serializable {

        /**
         * Gson fills server items through this constructor, so every parsed wallpaper starts with
         * adType 0.
         */
        public WallpaperTouchDataDTO() {
            adType = 0;
        }

        /**
         * Wraps a feed ad as a list item with adType 1, so ads can be mixed into the same list as
         * wallpapers.
         */
        public WallpaperTouchDataDTO(TTFeedAd ttFeedAd) {
            this.ttFeedAd = ttFeedAd;
            this.adType = 1;
        }

        @SerializedName("createTime")
        private String createTime;
        @SerializedName("id")
        private Long id;
        @SerializedName("categoryId")
        private Long categoryId;
        @SerializedName("title")
        private String title;
        @SerializedName("frontUrl")
        private String frontUrl;
        @SerializedName("frontMinUrl")
        private String frontMinUrl;
        @SerializedName("backUrl")
        private String backUrl;
        @SerializedName("backMinUrl")
        private String backMinUrl;
        @SerializedName("views")
        private Integer views;
        @SerializedName("downloadNum")
        private Integer downloadNum;
        @SerializedName("liked")
        private Boolean liked;
        @SerializedName("likes")
        private Integer likes;
        @SerializedName("isVip")
        private Boolean isVip;
        private TTFeedAd ttFeedAd;
        private int adType;
        /**
         * Per-item UI flag that is never sent to or read from the server, since it has no
         * SerializedName.
         */
        private boolean tipsIsShow = false;

        /**
         * itemType类型
         */
        @Override
        public int getItemType() {
            // Returns 0 for wallpapers and 1 for ads, letting a multi-type adapter choose a layout
            // per row.
            return adType;
        }

        /**
         * Worked example: an item from the ad constructor has adType 1 and returns 2; a parsed
         * wallpaper returns 1.
         */
        public int getSpanSize() {
            return adType == 0 ? 1 : 2; // 广告类型占两列，其他类型占一列
        }


    }

    public interface WallpaperCategoryCallback {
        void onSuccess(List<WallpaperTouchDataDTO> wallpaperCategoryList, Integer total);

        void onFailure(String errorMessage);
    }

    /**
     * A null callback is allowed: every result path checks it and then drops the outcome.
     */
    public static void fetchTouchWallpaperCategoryList(Long categoryId, int pageNum, int pageSize, WallpaperCategoryCallback callback) {

        GetTouchWallpaperListApi api = new GetTouchWallpaperListApi();
        api.setCategoryId(categoryId);
        api.setPageNum(pageNum);
        api.setPageSize(pageSize);
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        // Cancels any request still running under the same tag before sending a new one, so a
        // quick category or page change does not deliver an older page after a newer one.
        EasyHttp.cancelByTag("TAG_GET_WALLPAPER_TOUCH_LIST");

        ((GetRequest) EasyHttp.get(ApplicationLifecycle.getInstance()).delay(0L)
                .tag("TAG_GET_WALLPAPER_TOUCH_LIST")
                .api(api))
                .request(new OnHttpListener<BasePageListRespVO<WallpaperTouchDataDTO>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BasePageListRespVO<WallpaperTouchDataDTO> clipWallpaperListAlRespVO) {
                        // A response body can arrive successfully yet carry an error; only code
                        // 200 counts as success, and any other code becomes a failure carrying the
                        // server's msg.
                        if (clipWallpaperListAlRespVO.getCode().equals(200)) {
                            if (callback != null) {
                                callback.onSuccess(clipWallpaperListAlRespVO.getRows(), clipWallpaperListAlRespVO.getTotal());
                            }
                        } else {
                            // 处理请求失败的情况
                            if (callback != null) {
                                callback.onFailure("请求错误: " + clipWallpaperListAlRespVO.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onHttpSuccess(@NonNull BasePageListRespVO<WallpaperTouchDataDTO> result, boolean cached) {
                        // The cached variant adds nothing and defers to the interface's default
                        // handling.
                        OnHttpListener.super.onHttpSuccess(result, cached);
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // 处理请求失败的情况
                        if (callback != null) {
                            // The "请求失败" prefix marks transport or parsing failures, unlike the
                            // "请求错误" prefix used for non-200 server codes.
                            callback.onFailure("请求失败: " + throwable.getMessage());
                        }
                    }
                });
    }


}
