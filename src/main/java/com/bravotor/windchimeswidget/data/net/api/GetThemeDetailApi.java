/*
 * Fetches one theme's details from the "/app/theme/detail" endpoint through EasyHttp and hands the
 * parsed payload to a callback from the caller. requestThemeDetail builds a request object that
 * carries only the id, registers the application lifecycle, cancels any pending request under the
 * same tag, then sends a GET. The BaseRespVO envelope is unwrapped: code 200 yields ResponseData,
 * while other codes and transport errors become failure messages. The nested classes mirror the
 * JSON payload through Gson SerializedName keys.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import com.google.gson.annotations.SerializedName;

@Data
public class GetThemeDetailApi implements IRequestApi {

    /**
     * The only request field, set from the caller's argument in requestThemeDetail, with no null
     * check made here.
     */
    private Long id;

    @NonNull
    @Override
    public String getApi() {
        return "/app/theme/detail";
    }

    // 回调接口
    public interface DataCallback {
        /**
         * Called only when the envelope code is 200; data may still be null if the response
         * carries none.
         */
        void onSuccess(ResponseData data);
        /**
         * The message prefix tells a server-side error code apart from a transport failure.
         */
        void onFailure(String errorMsg);
    }

    // 静态请求方法，封装网络请求并处理回调
    public static void requestThemeDetail(Long id, DataCallback callback) {
        // 创建API对象
        GetThemeDetailApi api = new GetThemeDetailApi();
        api.setId(id);

        // Ties the request to the application lifecycle rather than an activity, and runs again on
        // every call.
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        // 发送GET请求
        EasyHttp.cancelByTag("TAG_GET_THEME_DETAIL");
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .delay(0) // 不延迟，立即发起请求
                .tag("TAG_GET_THEME_DETAIL") // 请求代号
                .api(api) // 组合参数
                .request(new OnHttpListener<BaseRespVO<ResponseData>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<ResponseData> result) {
                        // equals compares the boxed code by value, so code 500 with msg "x"
                        // reaches onFailure as "请求错误: x".
                        if(result.getCode().equals(200)){
                            // A null callback drops the result without any error.
                            if (callback != null) {
                                callback.onSuccess(result.getData());
                            }
                        }else {
                            if (callback != null) {
                                callback.onFailure("请求错误: " + result.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<ResponseData> result, boolean cache) {
                        OnHttpListener.super.onHttpSuccess(result, cache);
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // 请求失败，回调错误信息
                        if (callback != null) {
                            // If the throwable has no message, the text becomes "请求失败: null".
                            callback.onFailure("请求失败: " + throwable.getMessage());
                        }
                    }
                });
    }

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class ResponseData implements Serializable {
        @SerializedName("id")
        private Long id;
        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("categoryName")
        private String categoryName;
        /**
         * A primitive, so a missing key leaves it false.
         */
        @SerializedName("isVip")
        private boolean isVip;
        @SerializedName("title")
        private String title;
        @SerializedName("likes")
        private Integer likes;
        @SerializedName("liked")
        private Boolean liked;
        @SerializedName("headUrl")
        private String headUrl;
        @SerializedName("authorName")
        private String authorName;
        @SerializedName("coverList")
        private String coverList;
        @SerializedName("flagList")
        private List<String> flagList;
        @SerializedName("flagTextList")
        private List<String> flagTextList;
        @SerializedName("appIconList")
        private List<AppInfo> appIconList;
        @SerializedName("wallpaperIds")
        private List<String> wallpaperIds;
        @SerializedName("widgetIds")
        private List<String> widgetIds;
        /**
         * A primitive int, so it is 0 when the key is absent.
         */
        @SerializedName("wallpaperType")
        private int wallpaperType;
        @SerializedName("wallpaperList")
        private List<WallpaperList> wallpaperList;
        @SerializedName("liveWallpaperList")
        private List<LiveWallpaperList> liveWallpaperList;
        @SerializedName("widgetList")
        private List<WidgetList> widgetList;

    }


    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class AppInfo implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("themeId")
        private int themeId;
        @SerializedName("appId")
        private String appId;
        @SerializedName("url")
        private String url;
    }

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class WallpaperList implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("url")
        private String url;
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("minUrl")
        private String minUrl;
        @SerializedName("isVip")
        private boolean isVip;
        @SerializedName("liked")
        private boolean liked;
        @SerializedName("likes")
        private long likes;
        /**
         * Gson builds the object through its no-arg constructor, so when the key is missing this
         * stays true instead of false.
         */
        @SerializedName("deskIsEnable")
        private boolean deskIsEnable = true;
        @SerializedName("lockIsEnable")
        private boolean lockIsEnable = true;


    }

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class LiveWallpaperList implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("minCoverImgUrl")
        private String minCoverImgUrl;
        @SerializedName("coverImgUrl")
        private String coverImgUrl;
        @SerializedName("videoUrl")
        private String videoUrl;
        /**
         * Boxed, so an absent key yields null, whereas the primitive isVip in WallpaperList yields
         * false.
         */
        @SerializedName("isVip")
        private Boolean isVip;
        @SerializedName("liked")
        private Boolean liked;
        @SerializedName("likes")
        private long likes;

    }
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class WidgetList implements Serializable {
        /**
         * Declared as long, while WallpaperList and LiveWallpaperList use int ids.
         */
        @SerializedName("id")
        private long id;
        @SerializedName("isVip")
        private boolean isVip;
        @SerializedName("previewUrl")
        private String previewUrl;
        @SerializedName("name")
        private String name;
        @SerializedName("widgetDes")
        private String widgetDes;


    }
}
