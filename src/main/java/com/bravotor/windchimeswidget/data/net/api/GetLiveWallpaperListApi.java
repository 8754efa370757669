/*
 * Loads one page of live wallpapers for a category and passes the page's rows and the total count
 * to a callback. fetchLiveWallpaperCategoryList fills the category, page number and page size into
 * a request object and sends it as a GET through EasyHttp. The listener turns the paged response
 * into onSuccess or onFailure. Each new call cancels any list request still pending.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import com.google.gson.annotations.SerializedName;

@Data
public class GetLiveWallpaperListApi implements IRequestApi {
    private Long categoryId;
    private Integer pageNum;
    /**
     * Defaults to 12, but fetchLiveWallpaperCategoryList always overwrites it with its pageSize
     * argument. The default only matters for instances built some other way.
     */
    private Integer pageSize = 12;

    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/liveWallpaper/list";
    }

    /**
     * 获取动态壁纸分页列表
     * @param callback 回调接口
     */
    public static void fetchLiveWallpaperCategoryList(Long categoryId, int pageNum, int pageSize, LiveWallpaperCategoryCallback callback) {
        GetLiveWallpaperListApi api = new GetLiveWallpaperListApi();
        api.setCategoryId(categoryId);
        api.setPageNum(pageNum);
        api.setPageSize(pageSize);

        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        // Cancels a list request still pending under this tag, so loading page 2 while page 1 is
        // in flight drops page 1. The tag differs from the detail request's tag, so a list request
        // and a detail request never cancel each other.
        EasyHttp.cancelByTag("TAG_GET_Live_WALLPAPER_LIST");
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .delay(0L)
                .tag("TAG_GET_Live_WALLPAPER_LIST")
                .api(api)
                .request(new OnHttpListener<BasePageListRespVO<LiveWallpaperDataDTO>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BasePageListRespVO<LiveWallpaperDataDTO> result) {
                        // Code 200 passes this page's rows together with the total from the
                        // response. Any other code sends the server's msg to onFailure instead.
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
                        // Transport or parsing failures carry the throwable's message, with a
                        // different prefix from server-reported errors so the two can be told
                        // apart.
                        if (callback != null) {
                            callback.onFailure("请求失败: " + throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 动态壁纸列表回调接口
     */
    public interface LiveWallpaperCategoryCallback {
        void onSuccess(List<LiveWallpaperDataDTO> wallpapers, Integer count);
        void onFailure(String errorMessage);
    }

    /**
     * The row shape for list entries. It has the same fields as the detail record but, unlike it,
     * does not implement Serializable.
     */
    @NoArgsConstructor
    @Data
    public static class LiveWallpaperDataDTO {

        @SerializedName("id")
        private Long id;

        @SerializedName("title")
        private String title;

        @SerializedName("minCoverImgUrl")
        private String minCoverImgUrl;

        @SerializedName("coverImgUrl")
        private String coverImgUrl;

        @SerializedName("videoUrl")
        private String videoUrl;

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
    }
}
