/*
 * Submits a user report about a wallpaper resource as a POST, and the report object itself is the
 * request whose fields are sent. The caller fills the fields and passes the instance to
 * postReport. That method registers the application lifecycle, cancels any earlier request under
 * the same tag and posts. A server code of 200 yields onSuccess with no data, while any other code
 * or a transport failure yields onFailure with a prefixed message.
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
public class PostReportApi implements IRequestApi {

    /**
     * Report type and resource type are plain integers whose meaning is defined by the server;
     * nothing here checks their range.
     */
    private Integer reportType; // 举报类型
    private Integer resourceType; // 资源类型
    private String reportContent; // 举报备注
    private String imageUrl; // 壁纸资源地址
    private String sourceId; // 壁纸Id
    private String mobile; // 联系方式


    @NonNull
    @Override
    public String getApi() {
        return "/app/report";
    }

    /**
     * The passed instance is sent as is, with no validation here; a second call before the first
     * finishes cancels the first, so only the latest report gets a callback.
     */
    public static void postReport(PostReportApi postReport, PostReportCallback callback) {

// 绑定到Application生命周期
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
// 取消之前相同标记的请求
        EasyHttp.cancelByTag("TAG_GET_WALLPAPER_REPORT");

// 之后再去发起网络请求
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .tag("TAG_GET_WALLPAPER_REPORT")
                .api(postReport) // 传入RequestApi对象或者IRequestApi接口的实现类都可以
                .delay(0)
                .request(new OnHttpListener<BaseRespVO>() {
                    // The listener uses the raw BaseRespVO type because only the code and message
                    // are read, never the data.
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO baseRespVO) {
                        if (baseRespVO.getCode().equals(200)) {
                            // 成功
                            if(callback != null) callback.onSuccess();
                        } else {
                            if(callback != null) callback.onFailure("请求错误: " + baseRespVO.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        if(callback != null) callback.onFailure("请求失败: " + e.getMessage());
                    }
                });
    }

    // 定义回调接口
    public interface PostReportCallback {
        void onSuccess();
        void onFailure(String errorMsg);
    }
}
