/*
 * Fetches the wallpaper category list for one of three wallpaper kinds over EasyHttp and reports
 * it through a callback. fetchWallpaperCategoryList picks the endpoint path from the type code and
 * stores it in the api field that getApi returns. It then cancels any earlier category request
 * with the same tag and sends a GET bound to the application lifecycle. The body is parsed as a
 * BaseRespVO holding a list of DataDTO: code 200 goes to onSuccess, while any other code or a
 * transport error goes to onFailure with a message.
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
import com.google.gson.annotations.SerializedName;

@Data
public class GetWallpaperCategoryListApi implements IRequestApi {
    /**
     * Endpoint path chosen on each call; getApi returns it, so it stays null until setApi runs.
     */
    private String api;

    public interface WallpaperCategoryCallback {
        void onSuccess(List<DataDTO> categories);
        void onFailure(String error);
    }

    @Override
    public String getApi() {
        return api;
    }

    /**
     * Example: type 2 requests /app/widget/touchWallpaper/category, while type 5 or -1 falls
     * through to the static category path.
     */
    public static void fetchWallpaperCategoryList(int type,WallpaperCategoryCallback callback) {
        GetWallpaperCategoryListApi api = new GetWallpaperCategoryListApi();
        // 0: live wallpapers, 1: static wallpapers, 2: touch wallpapers, anything else falls back to static
        if (type==0){
            api.setApi("/app/widget/liveWallpaper/category");
        }else if(type==1){
            api.setApi("/app/widget/wallpaper/category");
        }else if(type==2){
            api.setApi("/app/widget/touchWallpaper/category");
        }else {
            api.setApi("/app/widget/wallpaper/category");
        }
        final String TAG = "TAG_GET_WALLPAPER_CATEGORY";
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        // Drops any earlier category request still in flight under the same tag before this one
        // starts.
        EasyHttp.cancelByTag(TAG);
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .delay(0)
                .tag(TAG)
                .api(api)
                .request(new OnHttpListener<BaseRespVO<List<DataDTO>>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<List<DataDTO>> result, boolean fromCache) {
                        // Defers to the interface default; the one-argument overload below holds
                        // the success handling.
                        OnHttpListener.super.onHttpSuccess(result, fromCache);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<List<DataDTO>> response) {
                        // Only a body code of exactly 200 counts as success, and the list is
                        // passed on as parsed, whether empty or null.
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
    public static class DataDTO {
        @SerializedName("id")
        private Long id;
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;
    }
}
