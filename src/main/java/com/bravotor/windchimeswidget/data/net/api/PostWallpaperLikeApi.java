/*
 * Sends a like for one static wallpaper by id as a POST and passes the server's Boolean answer to
 * a callback. The static method builds a request holding only the id, registers the application
 * lifecycle, cancels the pending request with the same tag and posts. Code 200 leads to onSuccess
 * with the data, and any other code or a transport failure leads to onFailure with a prefixed
 * message.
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
public class PostWallpaperLikeApi implements IRequestApi {

    private Long id;

    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/wallpaper/like";
    }

    /**
     * Its tag differs from the live wallpaper like tag, so a like here never cancels a pending
     * live wallpaper like, but two quick likes here leave only the later one answering.
     */
    public static void fetchWallpaperLike(Long id, WallpaperLikeCallback callback) {

        PostWallpaperLikeApi api = new PostWallpaperLikeApi();
        api.setId(id);


// 绑定到Application生命周期
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
// 取消之前相同标记的请求
        EasyHttp.cancelByTag("TAG_GET_WALLPAPER_LIKE");

// 之后再去发起网络请求
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .tag("TAG_GET_WALLPAPER_LIKE")
                .api(api) // 传入RequestApi对象或者IRequestApi接口的实现类都可以
                .delay(0)
                .request(new OnHttpListener<BaseRespVO<Boolean>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<Boolean> baseRespVO) {
                        // Success needs server code 200; the data Boolean is passed through
                        // unchanged, and a null callback drops it.
                        if (baseRespVO.getCode().equals(200)) {
                            // 成功
                            if (callback != null) callback.onSuccess(baseRespVO.getData());
                        } else {
                            if (callback != null) callback.onFailure("请求错误: " + baseRespVO.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        if (callback != null) callback.onFailure("请求失败: " + e.getMessage());
                    }
                });
    }

    // 定义回调接口
    public interface WallpaperLikeCallback {
        void onSuccess(Boolean result);

        void onFailure(String errorMsg);
    }
}
