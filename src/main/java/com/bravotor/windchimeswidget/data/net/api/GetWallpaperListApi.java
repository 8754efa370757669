/*
 * Defines a paged GET request for the wallpaper list endpoint and the item type its rows are
 * parsed into. The item type also wraps feed ads, so a multi-type adapter can show wallpapers and
 * ads in one list. The static helper copies the category and paging values into a fresh request
 * and cancels any pending request with the same tag. It then sends the new request and passes
 * either the rows and total or an error text to the caller's callback.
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
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GetWallpaperListApi implements IRequestApi {

    private Long categoryId;

    private Integer pageNum;

    /**
     * Only used when no page size is set, since the static helper always overwrites it with its
     * argument.
     */
    private Integer pageSize = 12;

    @Override
    public @NonNull String getApi() {
        return "/app/widget/wallpaper/list";
    }

    @Data
    public static class WallpaperDataDTO implements MultiItemEntity, Serializable {
        @SerializedName("id")
        private Long id;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;
        @SerializedName("minUrl")
        private String minUrl;
        @SerializedName("views")
        private Integer views;
        @SerializedName("likes")
        private Integer likes;
        @SerializedName("downloadNum")
        private Integer downloadNum;
        @SerializedName("liked")
        private Boolean liked;
        @SerializedName("isVip")
        private Boolean isVip;
        @SerializedName("videoUrl")
        private String videoUrl;
        private TTFeedAd ttFeedAd;
        /**
         * Zero marks a wallpaper parsed from JSON and one marks an ad entry; this value is
         * returned as the adapter item type.
         */
        private int adType = 0;
        private boolean tipsIsShow = false;

        /**
         * Builds an ad entry, setting adType to one so getItemType and getSpanSize treat it as an
         * ad rather than a wallpaper.
         */
        public WallpaperDataDTO(TTFeedAd ttFeedAd) {
            this.ttFeedAd = ttFeedAd;
            this.adType = 1;
        }

        public WallpaperDataDTO() {
        }

        @Override
        public int getItemType() {
            return adType;
        }

        public int getSpanSize() {
            // A wallpaper takes one span and an ad takes three, so an ad is as wide as three
            // wallpapers side by side.
            return this.adType == 0 ? 1 : 3;
        }
    }

    public interface WallpaperCategoryCallback {
        void onSuccess(List<WallpaperDataDTO> data, Integer total);

        void onFailure(String error);
    }

    public static void fetchWallpaperCategoryList(Long categoryId,int pageNum,int pageSize, WallpaperCategoryCallback callback) {
        GetWallpaperListApi requestModel = new GetWallpaperListApi();
        requestModel.setCategoryId(categoryId);
        requestModel.setPageNum(pageNum);
        requestModel.setPageSize(pageSize);
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());

        // Cancels an earlier list request still pending under this tag before the new one is sent
        // under the same tag.
        EasyHttp.cancelByTag("TAG_GET_WALLPAPER_LIST");
        GetRequest request = EasyHttp.get(ApplicationLifecycle.getInstance())
                .delay(0)
                .tag("TAG_GET_WALLPAPER_LIST")
                .api(requestModel);
        request.request(new OnHttpListener<BasePageListRespVO<WallpaperDataDTO>>() {

            @Override
            public void onHttpFail(@NonNull Throwable throwable) {
                // The callback may be null, in which case failures are dropped; otherwise the
                // throwable's message follows a fixed prefix.
                if (callback != null) callback.onFailure("请求失败: " + throwable.getMessage());
            }


            @Override
            public void onHttpSuccess(@NonNull BasePageListRespVO<WallpaperDataDTO> wallpaperData, boolean changed) {
                OnHttpListener.super.onHttpSuccess(wallpaperData, changed);
            }

            @Override
            public void onHttpSuccess(@NonNull BasePageListRespVO<WallpaperDataDTO> wallpaperData) {
                // A successful HTTP response is not enough: the body's code must equal 200,
                // otherwise the server's msg is sent to onFailure after a fixed prefix.
                if (wallpaperData.getCode().equals(200)) {
                    if (callback != null)
                        callback.onSuccess(wallpaperData.getRows(), wallpaperData.getTotal());

                } else {
                    if (callback != null) callback.onFailure("请求错误: " + wallpaperData.getMsg());
                }
            }

        });

    }

}
