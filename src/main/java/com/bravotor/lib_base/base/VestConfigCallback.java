/*
 * Handles the vest-config response and then starts the attribution and login SDKs. From a 200
 * response with data, each non-empty id or key is stored under its KEY_SDK_* key, while empty
 * fields keep whatever was stored before. The SDK setup that follows runs after these writes and
 * takes its ids and keys from MyBaseConfig getters. A failed request starts no SDK and instead
 * schedules SplashOfflineTask on the root view 5000 ms later.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;


import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.util.UriConstants;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetAppVestConfigApi;
import com.tencent.bugly.proguard.e1_2;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;

import java.util.Objects;

class VestConfigCallback implements OnHttpListener<GetAppVestConfigApi.GetAppVestConfigBean> {
    final BaseSplashActivity activity;

    public VestConfigCallback(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseSplashActivity", "initVestConfig 接口请求失败：" + throwable.getMessage());

        // SplashOfflineTask is handed this callback rather than the activity.
        activity.binding.getRoot().postDelayed(new SplashOfflineTask(this), 5000);
    }

    @Override
    public void onHttpSuccess(@NonNull GetAppVestConfigApi.GetAppVestConfigBean result) {
        Log.d("BaseSplashActivity", "initVestConfig 接口请求成功");
        // A code other than 200, or null data, skips only the storing; the SDK setup below still
        // runs.
        if (Objects.equals(result.getCode(), 200) && result.getData() != null) {
            // 这些Appid获取到之后再更新到本地
            if (!TextUtils.isEmpty(result.getData().getBuglyId())) {
                e1_2.d.putString("KEY_SDK_BUGLY_APPID", result.getData().getBuglyId());
            }

            if (!TextUtils.isEmpty(result.getData().getTtAdAppid())) {
                e1_2.d.putString("KEY_SDK_TTADSDK_APPID", result.getData().getTtAdAppid());
            }

            if (!TextUtils.isEmpty(result.getData().getAdSparkAppid())) {
                e1_2.d.putString("KEY_SDK_ADSPARK_APPID", result.getData().getAdSparkAppid());
            }

            // 友盟Json属性
            if (!TextUtils.isEmpty(result.getData().getUmengAppKey())) {
                e1_2.d.putString("KEY_SDK_UMENG_APPKEY", result.getData().getUmengAppKey());
            }

            if (!TextUtils.isEmpty(result.getData().getUmengAppSecret())) {
                e1_2.d.putString("KEY_SDK_UMENG_APPSECRET", result.getData().getUmengAppSecret());
            }
        }

        // 初始化CSJ统计
        if (!activity.stopped) {
            // Runs only while the screen is not stopped, so no attribution setup starts for a
            // screen that has already gone away.
            InitConfig initConfig = new InitConfig(MyBaseConfig.getAdSparkAppId(), MyBaseConfig.getChannelId());
            initConfig.e = UriConstants.a;

            com.bytedance.bdtracker.d tracker = AppLog.a;
            tracker.t = !MyBaseConfig.isDebug();
            initConfig.j = MyBaseConfig.isDebug();
            AppLog.setALinkListener(new e1_2(1));
            // The data observer for this activity is registered on the tracker before AppLog.a is
            // called further down.
            tracker.d(new SplashDataObserver(activity));
            initConfig.h = false;
            initConfig.i = false;
            initConfig.n = false;
            initConfig.o = false;
            initConfig.m = false;
            initConfig.f = false;
            initConfig.k = true;
            initConfig.c = true;
            BDConvertConfig convertConfig = new BDConvertConfig();
            convertConfig.a = MyBaseConfig.isDebug();
            BDConvert.INSTANCE.init(activity, convertConfig, activity);

            AppLog.a(activity, initConfig, activity);

            tracker.r(1, "csj_attribution");

            // Queues a SplashInitTimeoutTask with argument 0 to run 4000 ms after attribution
            // setup, next to the 6000 ms one with argument 1 that initAdSdk queues.
            activity.binding.getRoot().postDelayed(new SplashInitTimeoutTask(activity, 0), 4000);
        }

        // 初始化友盟登录
        if (!activity.stopped) {
            // Checked against stopped again on its own; Umeng is pre-initialised and then
            // initialised with the same app key and channel before the verify helper receives the
            // stored app secret.
            UMConfigure.preInit(activity, MyBaseConfig.getUmengAppKey(), MyBaseConfig.getChannelId());
            UMConfigure.init(activity, MyBaseConfig.getUmengAppKey(), MyBaseConfig.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, "");
            UMVerifyHelper.getInstance(activity, new e1_2(7)).setAuthSDKInfo(MyBaseConfig.getUmengAppSecret());
        }
    }
}
