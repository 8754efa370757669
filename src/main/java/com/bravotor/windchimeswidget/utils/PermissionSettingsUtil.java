/*
 * Opens a permission screen suited to the device maker. openPermissionSettings picks a vendor
 * screen by Build.MANUFACTURER and starts it only when isActivityResolvable finds a matching
 * activity. Otherwise it falls back to the system app-details page from openAppDetailsSettings;
 * unknown makers go straight to that page.
 */
package com.bravotor.windchimeswidget.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public abstract class PermissionSettingsUtil {
    public static final int NONE = 0;

    // 初始化各品牌权限页面映射
    static {
        new SystemAlertWindowActivityMap();
        new InstallUnknownSourcesActivityMap();
        new NotificationAccessActivityMap();
    }


    /**
     * 跳转到指定应用的详情设置页
     */
    public static void openAppDetailsSettings(Context context, String packageName) {
        // Starts the activity without FLAG_ACTIVITY_NEW_TASK, so the context should be an
        // Activity; from other contexts startActivity can throw.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        context.startActivity(intent);
    }

    /**
     * 判断 Intent 是否有效
     */
    public static boolean isActivityResolvable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits the match to activities accepting CATEGORY_DEFAULT, the
        // category startActivity adds to implicit intents; a null match sends callers to the
        // fallback.
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    /**
     * 跳转到权限设置界面
     */
    public static void openPermissionSettings(Context context) {
        String packageName = context.getPackageName(); //本包名
        try {
            String brand = Build.MANUFACTURER;
            // Comparisons ignore case, so a MANUFACTURER of "XIAOMI" or "HUAWEI" still matches its
            // branch.
            if (brand.equalsIgnoreCase("Xiaomi")) {
                // The vendor branches share one pattern: a missing target, or any exception while
                // building or starting the intent, falls through to the app-details page.
                try {
                    //小米
                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", packageName);
                    if (isActivityResolvable(context, intent)) {
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openAppDetailsSettings(context, packageName);
            } else if (brand.equalsIgnoreCase("Huawei")) {
                //华为
                try {
                    Intent intent = new Intent();
                    intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                    if (isActivityResolvable(context, intent)) {
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openAppDetailsSettings(context, context.getPackageName());
            } else if (brand.equalsIgnoreCase("OPPO")) {
                //OPPO
                try {
                    // Here the string is the intent action rather than a class name, and this is
                    // the only branch that adds FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent("com.coloros.safecenter");
                    intent.putExtra("packageName", packageName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (isActivityResolvable(context, intent)) {
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openAppDetailsSettings(context, packageName);
            } else if (brand.equalsIgnoreCase("vivo")) {
                //vivo
                try {
                    Intent intent = new Intent();
                    intent.setClassName("com.vivo.securedaemon", "com.vivo.securedaemon.activity.PermissionManageActivity");
                    if (isActivityResolvable(context, intent)) {
                        context.startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openAppDetailsSettings(context, context.getPackageName());
            } else {
                openAppDetailsSettings(context, packageName);
            }
        } catch (Exception e) {
            openAppDetailsSettings(context, packageName);
        }
    }
}
