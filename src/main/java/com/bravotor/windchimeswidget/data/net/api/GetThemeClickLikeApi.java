/*
 * Sends a like request for one theme id and turns the reply into a callback. fetchLike fills in
 * the request, cancels any request still pending under the same tag, then posts to
 * /app/theme/like, bound to the application lifecycle rather than to a screen. A reply with code
 * 200 goes to onLikeSuccess; any other code, or a transport error, goes to onFailure with a
 * prefixed message.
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
public class GetThemeClickLikeApi implements IRequestApi {
    private Long id;

    @NonNull
    @Override
    public String getApi() {
        return "/app/theme/like";
    }


    /**
     * Receives fetchLike's outcome; a null callback is allowed and then receives nothing.
     */
    public interface DataCallback {
        void onLikeSuccess(boolean isLiked);

        void onFailure(String message);
    }

    public static void fetchLike(Long id, DataCallback callback) {
        GetThemeClickLikeApi api = new GetThemeClickLikeApi();
        api.setId(id);
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        // Cancelling by the shared tag before posting drops an earlier like request still in
        // flight, so only the latest call's reply is handled.
        EasyHttp.cancelByTag("TAG_GET_THEME_LIKE");
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .delay(0)
                .tag("TAG_GET_THEME_LIKE")
                .api(api)
                .request(new OnHttpListener<BaseRespVO<Boolean>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<Boolean> result, boolean changed) {
                        // Keeps the interface's default handling, which leaves the real work to
                        // the single-argument overload below.
                        OnHttpListener.super.onHttpSuccess(result, changed);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<Boolean> responseBean) {
                        if (responseBean.getCode().equals(200)) {
                            if (callback != null) {
                                // A null data field is reported as not liked.
                                callback.onLikeSuccess(Boolean.TRUE.equals(responseBean.getData()));
                            }
                        } else {
                            // The HTTP call itself succeeded, but the body's code was not 200, so
                            // the server's msg is passed on as the failure text.
                            if (callback != null) {
                                callback.onFailure("请求错误: " + responseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        if (callback != null) {
                            // Network or parsing failures arrive here and pass on the throwable's
                            // message, which may be null.
                            callback.onFailure("请求失败: " + throwable.getMessage());
                        }
                    }
                });
    }
}
