/*
 * Performs app-wide startup in onInitAhead, while onInitLow does nothing; both return false.
 * onInitAhead stores the Application in ServiceUtilsHolder and registers the activity tracker. It
 * then sets up MMKV, crash reporting, toasts and xUtils, and finally configures the EasyHttp
 * client. The HTTP setup uses one OkHttp client with 20-second timeouts and an interceptor that
 * adds token and identity headers only to requests for the base API host.
 */
package com.bravotor.lib_base.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.impl.EasyDownloadApi;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.hjq.toast.Toaster;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.UpdateImageApi;
import com.bravotor.lib_base.data.net.config.JsonRequestServer;
import com.bravotor.lib_base.data.net.config.RequestHandler;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.mmkv.MMKV;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.ad.ActivityTracker;
import app.ad.AppGlobals;
import app.ServiceUtilsHolder;
import com.tencent.bugly.crashreport.CrashReport;
import util.SharedInstances;
import app.ad.ToastUtil;

public class BaseModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        ServiceUtilsHolder.instance.application = application;
        // 注册 Activity 生命周期回调
        ActivityTracker tracker = AppGlobals.tracker;
        // The tracker receives lifecycle callbacks for each activity created after this call.
        application.registerActivityLifecycleCallbacks(tracker);
        //初始化mmkv存储
        MMKV.initialize(application);
        // defaultMMKV only works after MMKV.initialize, so this line must stay after the call
        // above.
        e1_2.d = MMKV.defaultMMKV();
        //启动Bugly
        initBugly(application);
        //初始化 Toaster
        Toaster.init(application);
        //初始化Toast
        ToastUtil toast = SharedInstances.toast;
        ToastUtil.context = application.getApplicationContext();
        // The handler is bound to the main looper, so work posted to it runs on the UI thread; it
        // reads ToastUtil.context, which must be assigned first.
        toast.handler = new Handler(ToastUtil.context.getMainLooper());
        //初始化 xUtils
        org.xutils.x.Ext.init(application);
        initEasyHttp(application);
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }

    /**
     * 腾讯Bugly
     */
    private void initBugly(Application application) {
        // With a null app id crash reporting is never initialized; otherwise version, package name
        // and the debug flag come from MyBaseConfig.
        String buglyAppId = MyBaseConfig.getBuglyAppId();
        if (buglyAppId == null) {
            Log.e("CrashReport", "init arg 'crashReportAppID' should not be null!");
            return;
        }
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppVersion(MyBaseConfig.getVersionName());
        strategy.setAppPackageName(MyBaseConfig.getPackageName());
        CrashReport.initCrashReport(application, buglyAppId, MyBaseConfig.isDebug(), strategy);
    }

    /**
     * 网络库
     */
    private void initEasyHttp(Application context) {
        JsonRequestServer server = new JsonRequestServer();
        // The interceptor compares request hosts with this same value, so it decides which
        // requests receive the auth headers.
        server.host = MyBaseConfig.getBaseApiHost();
        EasyConfig.with(new OkHttpClient.Builder()
                        // 读取超时时间
                        .readTimeout(20, TimeUnit.SECONDS)
                        // 写入超时时间
                        .writeTimeout(20, TimeUnit.SECONDS)
                        // 连接超时时间
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .build())
                // 是否打印日志
                .setLogEnabled(MyBaseConfig.isDebug())
                // 设置服务器配置
                .setServer(server)
                // 设置请求处理策略
                .setHandler(new RequestHandler(context))
                // 设置请求参数拦截器
                .setInterceptor(new IRequestInterceptor() {
                    // Download and image upload requests, and any request whose host is not
                    // exactly the base API host, are left untouched. For the rest the user token
                    // wins over the guest token: an empty user token with a guest token present
                    // sends the guest token. With both empty no authorization header is sent,
                    // while vest-id, channel-id and version are still added.
                    @Override
                    public void interceptArguments(@NonNull HttpRequest<?> httpRequest, @NonNull HttpParams params, @NonNull HttpHeaders headers) {
                        if (httpRequest.getRequestApi() instanceof EasyDownloadApi) {
                            return;
                        }
                        if (httpRequest.getRequestApi() instanceof UpdateImageApi) {
                            return;
                        }
                        if (!Objects.equals(httpRequest.getRequestHost().getHost(), MyBaseConfig.getBaseApiHost())) {
                            return;
                        }
                        String userToken = MyBaseConfig.getUserToken();
                        String guestToken = MyBaseConfig.getGuestToken();
                        if (!TextUtils.isEmpty(userToken)) {
                            headers.put("authorization", userToken);
                        } else if (!TextUtils.isEmpty(guestToken)) {
                            headers.put("authorization", guestToken);
                        }
                        headers.put("vest-id", MyBaseConfig.getVestId());
                        headers.put("channel-id", MyBaseConfig.getChannelId());
                        headers.put("version", MyBaseConfig.getVersionName());
                    }
                })
                .into();

    }

}
