/*
 * Sends a like for one live wallpaper, identified by its id, as a POST and reports the result
 * through a callback. The static fetch method builds a request that carries only the id, registers
 * the application lifecycle, cancels any pending request under the same tag, then posts. A server
 * code of 200 becomes onSuccess with the returned Boolean, while any other code or a transport
 * failure becomes onFailure with a prefixed message.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;

import lombok.Data;

@Data
public class LiveWallpaperLikeApi implements IRequestApi {

    /**
     * Id of the live wallpaper and the only field this request carries; Lombok generates its
     * getter and setter.
     */
    private Long id;

    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/liveWallpaper/like";
    }

    /**
     * The same tag is cancelled before each post, so two quick calls leave only the later request
     * to report back; a null callback means results are dropped.
     */
    public static void fetchWallpaperLike(Long id, LiveWallpaperLikeApi.WallpaperLikeCallback callback) {

        LiveWallpaperLikeApi api = new LiveWallpaperLikeApi();
        api.setId(id);


// 绑定到Application生命周期
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
// 取消之前相同标记的请求
        EasyHttp.cancelByTag("TAG_GET_LIVE_WALLPAPER_LIKE");

// 之后再去发起网络请求
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .tag("TAG_GET_LIVE_WALLPAPER_LIKE")
                .api(api) // 传入RequestApi对象或者IRequestApi接口的实现类都可以
                .delay(0)
                .request(new OnHttpListener<BaseRespVO<Boolean>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<Boolean> baseRespVO) {
                        // Only server code 200 counts as success, and the Boolean in data is
                        // handed on unchanged.
                        if (baseRespVO.getCode().equals(200)) {
                            // 成功
                            if(callback != null) callback.onSuccess(baseRespVO.getData());
                        } else {
                            if(callback != null) callback.onFailure("请求错误: " + baseRespVO.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        // Network and parsing errors arrive here; the prefix differs from the one
                        // on the server-error branch, so the caller can tell the two apart.
                        if(callback != null) callback.onFailure("请求失败: " + e.getMessage());
                    }
                });
    }

    // 定义回调接口
    public interface WallpaperLikeCallback {
        void onSuccess(Boolean result);
        void onFailure(String errorMsg);
    }
}
