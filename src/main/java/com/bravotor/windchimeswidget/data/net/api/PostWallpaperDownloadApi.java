/*
 * Tells the server that a wallpaper was downloaded, choosing the static or live endpoint with a
 * type flag, and only logs the outcome. The endpoint path is kept in a field that getApi returns,
 * so one request class serves both paths. The static method sets the id and path, registers the
 * application lifecycle, cancels the previous request under the same tag and posts. There is no
 * callback, so callers cannot learn whether the post succeeded.
 */
package com.bravotor.windchimeswidget.data.net.api;

import android.util.Log;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;

import lombok.Data;

@Data
public class PostWallpaperDownloadApi implements IRequestApi {

    private Long id; // 壁纸ID

    /**
     * Path returned by getApi, filled in by fetchWallpaperDownload before posting.
     */
    private String api; // 请求地址

    @Override
    public String getApi() {
        return api;
    }

    public static void fetchWallpaperDownload(Long id,int type) {

        PostWallpaperDownloadApi api = new PostWallpaperDownloadApi();
        api.setId(id);
        // Only type 1 maps to the static wallpaper path; every other value, such as 0 or 2, goes
        // to the live wallpaper path.
        api.setApi(type == 1 ? "/app/widget/wallpaper/download" : "/app/widget/liveWallpaper/download");


// 绑定到Application生命周期
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
// 取消之前相同标记的请求
        EasyHttp.cancelByTag("TAG_GET_WALLPAPER_DOWNLOAD");

// 之后再去发起网络请求
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .tag("TAG_GET_WALLPAPER_DOWNLOAD")
                .api(api) // 传入RequestApi对象或者IRequestApi接口的实现类都可以
                .delay(0)
                .request(new OnHttpListener<BaseRespVO<GetWallpaperDetailApi.WallpaperDataDTO>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<GetWallpaperDetailApi.WallpaperDataDTO> baseRespVO) {
                        // The response is parsed as wallpaper detail but only logged; nothing
                        // reads its data.
                        if (baseRespVO.getCode().equals(200)) {
                            // 成功
                            Log.d("TAG", "请求壁纸下载成功: " + baseRespVO);
                        } else {
                            Log.e("TAG", "请求壁纸下载失败: " + baseRespVO);
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        Log.e("TAG", "请求壁纸下载失败ERROR: " + e.getMessage());
                    }
                });
    }
}
