/*
 * Reacts to a click on the permission-denied info dialog by closing it and opening the system app
 * details settings page for this app, where permissions can be changed by hand.
 */
package com.bravotor.lib_base.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.lib_base.dialog.GeneralInfoDialogCallback;

public final class SplashPermissionListener implements GeneralInfoDialogCallback{

    public final BaseSplashActivity activity;

    public SplashPermissionListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoClick(GeneralInfoDialog dialog, View view) {
        dialog.dismiss();
//        跳转到系统的当前应用的设置界面
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The settings action needs "package:" followed by this app's package name to know which
        // app's page to show.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        Log.e("测试跳转首页", "测试跳转首页 showPermissionsDeniedDialog 申请授权失败");
        activity.startActivity(intent);
    }
}
