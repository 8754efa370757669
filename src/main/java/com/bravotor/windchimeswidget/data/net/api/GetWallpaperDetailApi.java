/*
 * Loads the details of a single wallpaper by id and hands them to a callback. fetchWallpaperDetail
 * puts the id on a new request object for the fixed detail path, and EasyHttp builds the GET
 * parameters from that object's fields. It cancels any earlier detail request under the same tag,
 * then sends the request bound to the application lifecycle. The body is parsed as a BaseRespVO
 * wrapping a WallpaperDataDTO: code 200 yields onSuccess, while other codes and network errors
 * yield onFailure with a prefixed message.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class GetWallpaperDetailApi implements IRequestApi {
    /**
     * Wallpaper id sent with the request; fetchWallpaperDetail copies it in without checking for
     * null.
     */
    private Long id;

    public interface WallpaperCallback {
        void onSuccess(WallpaperDataDTO wallpaper);
        void onFailure(String error);
    }
    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/wallpaper/detail";
    }

    /**
     * With a null callback the request is still sent, but its outcome is dropped.
     */
    public static void fetchWallpaperDetail(Long id,WallpaperCallback callback) {
        GetWallpaperDetailApi api = new GetWallpaperDetailApi();
        api.setId(id);
        final String TAG = "TAG_GET_WALLPAPER_DETAIL";
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        // When calls come in quick succession with different ids, only the latest request is left
        // running.
        EasyHttp.cancelByTag(TAG);
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .delay(0)
                .tag(TAG)
                .api(api)
                .request(new OnHttpListener<BaseRespVO<WallpaperDataDTO>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<WallpaperDataDTO> result, boolean fromCache) {
                        // Defers to the interface default; the one-argument overload below decides
                        // between success and failure.
                        OnHttpListener.super.onHttpSuccess(result, fromCache);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<WallpaperDataDTO> response) {
                        // Any code other than 200 is reported through onFailure together with the
                        // server's msg text.
                        if (response.getCode().equals(200)) {
                            if (callback != null) {
                                callback.onSuccess(response.getData());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure("请求错误: " + response.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        if (callback != null) {
                            callback.onFailure("请求失败: " + e.getMessage());
                        }
                    }
                });

    }

    @Data
    public static class WallpaperDataDTO {
        @SerializedName("id")
        private Long id;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;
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
