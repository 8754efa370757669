package com.bravotor.lib_base.application;

import a8.j;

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
import com.tencent.bugly.proguard.c1_2;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.bugly.proguard.g0;
import com.tencent.bugly.proguard.i;
import com.tencent.bugly.proguard.k;
import com.tencent.bugly.proguard.r;
import com.tencent.bugly.proguard.v;
import com.tencent.bugly.proguard.v0_2;
import com.tencent.bugly.proguard.w0;
import com.tencent.bugly.proguard.x_2;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k2.a_2;

import okhttp3.OkHttpClient;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

import app.ad.ActivityTracker;
import util.ActivityTrackerHolder;
import util.SharedInstances;
import app.ad.ToastUtil;

public class BaseModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        // 注册 Activity 生命周期回调
        ActivityTracker tracker = ActivityTrackerHolder.INSTANCE;
        application.registerActivityLifecycleCallbacks(tracker);
        t4.b pictureApp = SharedInstances.pictureApp;
        synchronized (pictureApp) {
            pictureApp.b_3 = application;
        }
        //初始化mmkv存储
        MMKV.initialize(application);
        //启动Bugly
        initBugly(application);
        //初始化 Toaster
        Toaster.init(application);
        //初始化Toast
        ToastUtil toast = SharedInstances.toast;
        ToastUtil.context = application.getApplicationContext();
        toast.handler = new Handler(ToastUtil.context.getMainLooper());
        //初始化 xUtils
        org.xutils.x.Ext.init(application);
        initEasyHttp(application);
        if (MyBaseConfig.isDebug()) {
            //启动服务
            if (SQLiteStudioService.f == null) {
                SQLiteStudioService.f = new SQLiteStudioService();
            }
            SQLiteStudioService service = SQLiteStudioService.f;
            if (!service.b) {
                j listener = new j();
                listener.f = application;
                service.a = listener;
                int port = listener.b = service.c;
                listener.h = service.d;
                listener.g = service.e;
                new Thread(service.a).start();
                service.b = true;
                a.a_2.w(port, "Started instance on port ", "SQLiteStudioRemote");
            }
        }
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
        Context context = application;
        a_2 strategy = new a_2();
        String versionName = MyBaseConfig.getVersionName();
        synchronized (strategy) {
            strategy.b = versionName;
        }
        String packageName = MyBaseConfig.getPackageName();
        synchronized (strategy) {
            strategy.c = packageName;
        }
        String buglyAppId = MyBaseConfig.getBuglyAppId();
        boolean debug = MyBaseConfig.isDebug();
        if (application == null) {
            return;
        }
        k6.a_2.a = application;
        v0_2 crashModule = j6.a_2.d;
        crashModule.a = 1004;
        ArrayList modules;
        synchronized (w0.class) {
            modules = w0.b;
            if (!modules.contains(crashModule)) {
                modules.add(crashModule);
            }
        }
        synchronized (w0.class) {
            if (w0.e) {
                g0.t(2, "[init] initial Multi-times, ignore this.");
            } else if (buglyAppId == null) {
                Log.e("CrashReport", "init arg 'crashReportAppID' should not be null!");
            } else {
                w0.e = true;
                if (debug) {
                    w0.c = true;
                    g0.l = true;
                    g0.t(2, "Bugly debug\u6a21\u5f0f\u5f00\u542f\uff0c\u8bf7\u5728\u53d1\u5e03\u65f6\u628aisDebug\u5173\u95ed\u3002 -- Running in debug model for 'isDebug' is enabled. Please disable it when you release.");
                    g0.t(3, "--------------------------------------------------------------------------------------------");
                    g0.t(2, "Bugly debug\u6a21\u5f0f\u5c06\u6709\u4ee5\u4e0b\u884c\u4e3a\u7279\u6027 -- The following list shows the behaviour of debug model: ");
                    g0.t(2, "[1] \u8f93\u51fa\u8be6\u7ec6\u7684Bugly SDK\u7684Log -- More detailed log of Bugly SDK will be output to logcat;");
                    g0.t(2, "[2] \u6bcf\u4e00\u6761Crash\u90fd\u4f1a\u88ab\u7acb\u5373\u4e0a\u62a5 -- Every crash caught by Bugly will be uploaded immediately.");
                    g0.t(2, "[3] \u81ea\u5b9a\u4e49\u65e5\u5fd7\u5c06\u4f1a\u5728Logcat\u4e2d\u8f93\u51fa -- Custom log will be output to logcat.");
                    g0.t(3, "--------------------------------------------------------------------------------------------");
                    g0.t(5, "[init] Open debug mode of Bugly.");
                }
                g0.t(0, " crash report start initializing...");
                g0.t(5, "[init] Bugly start initializing...");
                g0.t(0, "[init] Bugly complete version: v%s", "4.1.9.3");
                Context applicationContext = application.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                com.tencent.bugly.proguard.a_2 appInfo = com.tencent.bugly.proguard.a_2.a(context);
                appInfo.p();
                x_2.b(context);
                w0.d = e1_2.K(context, modules);
                synchronized (r.class) {
                    if (r.j == null) {
                        r.j = new r(context);
                    }
                }
                synchronized (k.class) {
                    if (k.f == null) {
                        k.f = new k(context, modules);
                    }
                }
                c1_2 moduleChecker = c1_2.a(context);
                List disabledModules = appInfo.A;
                if (disabledModules == null || !disabledModules.contains("bugly")) {
                    appInfo.v = buglyAppId;
                    appInfo.g("APP_ID", buglyAppId);
                    g0.t(0, "[param] Set APP ID:%s", buglyAppId);
                    String appVersion;
                    synchronized (strategy) {
                        appVersion = strategy.b;
                        if (appVersion == null) {
                            appVersion = com.tencent.bugly.proguard.a_2.f().t;
                        }
                    }
                    if (!TextUtils.isEmpty(appVersion)) {
                        if (appVersion.length() > 100) {
                            Object[] args = new Object[3];
                            args[0] = appVersion;
                            appVersion = appVersion.substring(0, 100);
                            args[1] = 100;
                            args[2] = appVersion;
                            g0.t(2, "appVersion %s length is over limit %d substring to %s", args);
                        }
                        appInfo.t = appVersion;
                        String loggedVersion;
                        synchronized (strategy) {
                            loggedVersion = strategy.b;
                            if (loggedVersion == null) {
                                loggedVersion = com.tencent.bugly.proguard.a_2.f().t;
                            }
                        }
                        g0.t(0, "[param] Set App version: %s", loggedVersion);
                    }
                    try {
                        String channel;
                        synchronized (strategy) {
                            channel = com.tencent.bugly.proguard.a_2.f().w;
                        }
                        if (!TextUtils.isEmpty(channel)) {
                            if (channel.length() > 100) {
                                Object[] args = new Object[3];
                                args[0] = channel;
                                channel = channel.substring(0, 100);
                                args[1] = 100;
                                args[2] = channel;
                                g0.t(2, "appChannel %s length is over limit %d substring to %s", args);
                            }
                            w0.d.y0(channel.getBytes());
                            appInfo.w = channel;
                        }
                        g0.t(0, "[param] Set App channel: %s", appInfo.w);
                    } catch (Exception e) {
                        if (w0.c) {
                            e.printStackTrace();
                        }
                    }
                    String appPackage;
                    synchronized (strategy) {
                        appPackage = strategy.c;
                        if (appPackage == null) {
                            appPackage = com.tencent.bugly.proguard.a_2.f().e;
                        }
                    }
                    if (!TextUtils.isEmpty(appPackage)) {
                        if (appPackage.length() > 100) {
                            Object[] args = new Object[3];
                            args[0] = appPackage;
                            appPackage = appPackage.substring(0, 100);
                            args[1] = 100;
                            args[2] = appPackage;
                            g0.t(2, "appPackageName %s length is over limit %d substring to %s", args);
                        }
                        appInfo.e = appPackage;
                        String loggedPackage;
                        synchronized (strategy) {
                            loggedPackage = strategy.c;
                            if (loggedPackage == null) {
                                loggedPackage = com.tencent.bugly.proguard.a_2.f().e;
                            }
                        }
                        g0.t(0, "[param] Set App package: %s", loggedPackage);
                    }
                    synchronized (strategy) {}
                    synchronized (strategy) {}
                    synchronized (strategy) {}
                    synchronized (strategy) {}
                    for (int index = 0; index < w0.b.size(); index++) {
                        ArrayList registered = w0.b;
                        try {
                            if (moduleChecker.c(((v0_2) registered.get(index)).a)) {
                                ((v0_2) registered.get(index)).a(context, debug, strategy);
                            }
                        } catch (Throwable e) {
                            if (!g0.u(2, e)) {
                                e.printStackTrace();
                            }
                        }
                    }
                    g0.p(context, strategy);
                    synchronized (strategy) {}
                    k tasks = k.a();
                    ((v) tasks.b).b(new i(tasks, 0), 0L);
                    g0.t(5, "[init] Bugly initialization finished.");
                    return;
                }
                w0.a = false;
            }
        }
    }

    /**
     * 网络库
     */
    private void initEasyHttp(Application context) {
        JsonRequestServer server = new JsonRequestServer();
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
