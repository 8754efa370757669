/*
 * Builds one analytics event from the caller's action, operate type, value, remarks and extra map.
 * It stamps the event with device, version, channel and creation time from MyBaseConfig and posts
 * it through EasyHttp. getHost lets events go to their own base URL. The static send method is the
 * entry point.
 */
package com.bravotor.lib_base.data.net.api;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.ReportOperateTypeEnum;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.util.Map;

/**
 * Analytics event sent to the app-matrix host (the API host when none is configured). Sending is
 * fire-and-forget: failures are only logged.
 */
public class PostAppMatrixReportApi implements IRequestApi, IRequestHost {

    private final String appAction;
    private final String operateType;
    private final String eventType;
    private final String operateValue;
    private final String remarks;
    private final Map<String, String> params;
    private final String deviceId;
    private final String versionName;
    private final String channelId;
    /**
     * reportTime is taken in epoch milliseconds when the object is built, not when the request
     * leaves.
     */
    private final Long reportTime;

    public PostAppMatrixReportApi(String appAction, ReportOperateTypeEnum operateType, String operateValue,
                                  String remarks, Map<String, String> params) {
        this.appAction = appAction;
        // A null operate type leaves both operateType and eventType null instead of throwing. The
        // enum constant's name is what gets sent, so renaming a constant changes the reported
        // value.
        this.operateType = operateType == null ? null : operateType.name();
        this.eventType = operateType == null || operateType.getEventType() == null ? null : operateType.getEventType().name();
        this.operateValue = operateValue;
        this.remarks = remarks;
        this.params = params;
        // These values are read from MyBaseConfig at construction, so an event carries whatever
        // values they held at that moment.
        this.deviceId = MyBaseConfig.getCsjDeviceId();
        this.versionName = MyBaseConfig.getVersionName();
        this.channelId = MyBaseConfig.getChannelId();
        this.reportTime = System.currentTimeMillis();
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/open/matrix/report";
    }

    @NonNull
    @Override
    public String getHost() {
        String host = MyBaseConfig.getAppMatrixBaseUrl();
        // isEmpty treats both null and an empty string as unset, and in either case the main API
        // host is used.
        return TextUtils.isEmpty(host) ? MyBaseConfig.getBaseApiHost() : host;
    }

    /**
     * Sends one event; never throws.
     */
    public static void sendAppMatrixReport(String appAction, ReportOperateTypeEnum operateType, String operateValue,
                                           String remarks, Map<String, String> params) {
        try {
            // The request is bound to the application lifecycle rather than to a page, so it is
            // not tied to the caller's screen.
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new PostAppMatrixReportApi(appAction, operateType, operateValue, remarks, params))
                    .request(new OnHttpListener<Object>() {
                        @Override
                        public void onHttpSuccess(Object result) {
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            Log.d("PostAppMatrixReportApi", "矩阵上报失败：" + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            // This covers exceptions thrown while building or queueing the request, so the caller
            // never sees them.
            Log.d("PostAppMatrixReportApi", "矩阵上报异常：" + e.getMessage());
        }
    }
}
