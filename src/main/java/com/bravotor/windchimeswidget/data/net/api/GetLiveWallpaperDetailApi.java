/*
 * Fetches one live wallpaper's details and hands the decoded record to a caller-supplied callback.
 * fetchLiveWallpaperDetail builds a request carrying the id and sends it as a GET through
 * EasyHttp. The listener then unwraps the response into onSuccess with the data or onFailure with
 * a message.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import com.google.gson.annotations.SerializedName;

@Data
public class GetLiveWallpaperDetailApi implements IRequestApi {
    /**
     * The wallpaper id to look up, set through the Lombok-generated setter before the request is
     * sent.
     */
    private Long id;

    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/liveWallpaper/detail";
    }

    /**
     * 获取动态壁纸详情
     * @param id 动态壁纸ID
     * @param callback 回调接口
     */
    public static void fetchLiveWallpaperDetail(Long id, LiveWallpaperCallback callback) {
        GetLiveWallpaperDetailApi api = new GetLiveWallpaperDetailApi();
        api.setId(id);

        // Binds the request to the application-wide lifecycle rather than to a screen, so closing
        // an activity does not end it.
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        // Cancels any earlier detail request still pending under this tag: if ids 5 then 7 are
        // requested quickly, the request for 5 is dropped and only 7 proceeds.
        EasyHttp.cancelByTag("TAG_GET_WALLPAPER_DETAIL");
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .delay(0L)
                .tag("TAG_GET_WALLPAPER_DETAIL")
                .api(api)
                .request(new OnHttpListener<BaseRespVO<LiveWallpaperDataDTO>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<LiveWallpaperDataDTO> result) {
                        // Only a body code of 200 counts as success. Any other code, even though
                        // an HTTP response arrived, goes to onFailure with the server's msg text.
                        if (result.getCode().equals(200)) {
                            if (callback != null) {
                                callback.onSuccess(result.getData());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure("请求错误: " + result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // Network or parsing errors arrive here. The callback may be null, so
                        // every path checks it first.
                        if (callback != null) {
                            callback.onFailure("请求失败: " + throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 动态壁纸详情回调接口
     */
    public interface LiveWallpaperCallback {
        void onSuccess(LiveWallpaperDataDTO data);
        void onFailure(String errorMessage);
    }

    /**
     * The detail record decoded from the response data. It is Serializable, so it can be put into
     * an Intent or Bundle.
     */
    @NoArgsConstructor
    @Data
    public static class LiveWallpaperDataDTO implements Serializable {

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
