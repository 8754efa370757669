/*
 * Fetches the list of theme categories with a GET and hands them to a callback as items with an
 * id, name, url and sort value. The static request method builds an empty request, registers the
 * application lifecycle, cancels any pending request under the same tag and issues the GET. A
 * server code of 200 passes the list to onSuccess, while other codes and transport failures go to
 * onFailure with a prefixed message. Exceptions thrown while the request is being set up are
 * rethrown wrapped in RuntimeException.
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
public class ThemeCategoryListApi implements IRequestApi {
    private String api;

    @NonNull
    @Override
    public String getApi() {
        return "/app/theme/category";
    }

    /**
     * The callback is the only argument because the path is fixed; calling again before the first
     * answer arrives cancels the first request.
     */
    public static void requestThemeCategoryList( ThemeCategoryListApi.DataCallback callback) {

        ThemeCategoryListApi api = new ThemeCategoryListApi();
        // Only errors thrown synchronously while the request is built or enqueued are caught here;
        // failures after sending reach onHttpFail instead.
        try {
// 绑定到Application生命周期
            HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
// 取消之前相同标记的请求
            EasyHttp.cancelByTag("TAG_GET_THEME_CATEGORY");

// 之后再去发起网络请求
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .tag("TAG_GET_THEME_CATEGORY")
                    .api(api) // 传入RequestApi对象或者IRequestApi接口的实现类都可以
                    .delay(0)
                    .request(new OnHttpListener<BaseRespVO<List<DataDTO>>>() {
                        @Override
                        public void onHttpSuccess(@NonNull BaseRespVO<List<DataDTO>> baseRespVO) {
                            // The list is passed in the order the server returns it; sort is only
                            // carried in each item and is not applied here.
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
        } catch (Exception e) {
            // Wrapping lets any caught exception leave a method that declares no throws clause,
            // and it keeps the original as the cause.
            throw new RuntimeException(e);
        }

    }


    /**
     * Gson fills these fields by the names given in SerializedName, which match the field names;
     * sort is an int, so it stays 0 when the key is absent.
     */
    @Data
    public static class DataDTO {
        @SerializedName("id")
        private Long id;
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;
        @SerializedName("sort")
        private int sort;
    }

    // 定义回调接口
    public interface DataCallback {
        /**
         * Receives the list exactly as parsed from the data field of a 200 response.
         */
        void onSuccess(List<DataDTO> dataDTO);

        void onFailure(String errorMsg);
    }
}
