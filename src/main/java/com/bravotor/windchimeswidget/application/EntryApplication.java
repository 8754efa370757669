/*
 * Application entry point that, on process start, builds the global configuration and then runs
 * module initialisation. It picks an environment config, reads the channel from the manifest
 * meta-data and passes both to MyBaseConfig.initConfig. It then registers and runs the ahead and
 * low module lists, in that order.
 */
package com.bravotor.windchimeswidget.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bravotor.lib_base.application.ModuleLifecycleConfig;
import com.bravotor.lib_base.config.ChannelEnum;
import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.R;
import com.tencent.bugly.proguard.e1_2;


public class EntryApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        //全局配置
        int versionCode = 10020019;
        // Version code 10020019 and name 1.2.19 are fixed literals here; they are not read from
        // the package.
        String versionName = "1.2.19";
        String appName = getString(R.string.app_name);
        int appIconRes = R.mipmap.ic_launcher;
        String applicationId = getPackageName();
        // The environment is fixed to PROD, so the switch always takes the last branch and builds
        // e1_2(3); the other three cases all build e1_2(2).
        EnvironmentEnum environmentEnum = EnvironmentEnum.PROD;
        EnvironmentConfigInterface environmentConfigInterface;
        switch (environmentEnum){
            case DEV:
                environmentConfigInterface = new e1_2(2);
                break;
            case PreTEST:
                environmentConfigInterface = new e1_2(2);
                break;
            case TEST:
                environmentConfigInterface = new e1_2(2);
                break;
            case PROD:
            default:
                environmentConfigInterface = new e1_2(3);
        }
        ChannelEnum channelEnum;
        try {
            PackageManager packageManager = getPackageManager();
            // Bundle.getInt returns 0 when CHANNEL_ID is absent, but a missing metaData bundle
            // throws NullPointerException instead, which the catch turns into ChannelEnum.none.
            ApplicationInfo info = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            //读取key=CHANNEL_ID的value
            int channelKeyNum = info.metaData.getInt("CHANNEL_ID");
            Log.d("EntryApplication", "渠道获取成功：" + channelKeyNum);
            channelEnum = ChannelEnum.getChannelEnum(channelKeyNum);
        } catch (Exception e) {
            Log.d("EntryApplication", "渠道获取失败：" + e.getMessage());
            e.printStackTrace();
            channelEnum = ChannelEnum.none;
        }
        // This runs before the module calls below, so the config is already in place when they
        // start.
        MyBaseConfig.initConfig(versionCode, versionName, appName, appIconRes, applicationId, false, 0, environmentConfigInterface, "15",channelEnum);
        //模块初始化配置
        ModuleLifecycleConfig.getInstance().setInitModuleAheadNames(new String[]{"com.bravotor.lib_base.application.BaseModuleInit", "com.bravotor.windchimeswidget.application.MainModuleInit"});
        // The ahead list above names its module classes as plain strings, so the compiler does not
        // catch a rename of BaseModuleInit or MainModuleInit; this low list is empty.
        ModuleLifecycleConfig.getInstance().setInitModuleLowNames(new String[]{});
        //初始化模块代码
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        ModuleLifecycleConfig.getInstance().initModuleLow(this);
    }
}
