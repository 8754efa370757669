/*
 * Main module's startup hook: in the ahead phase it registers VipPayActivity as the ad manager's
 * pay activity class, and the low phase does nothing.
 */
package com.bravotor.windchimeswidget.application;

import android.app.Application;

import b6.AdManager;

import com.bravotor.lib_base.application.IModuleInit;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;

/**
 * 模块全局初始化文件
 */
public class MainModuleInit implements IModuleInit {
    private static final String TAG = "MainModuleInit";

    @Override
    public boolean onInitAhead(Application application) {
        AdManager.INSTANCE.payActivityClass = VipPayActivity.class;

        return false;
    }

    @Override
    public boolean onInitLow(Application app) {
        return false;
    }
}
