/*
 * A lookup of draw-over-apps settings pages keyed by the same strings RomUtils.romName produces,
 * each key holding one component. Samsung, meizu and every other ROM have no entry, so get returns
 * null for them.
 */
package com.bravotor.windchimeswidget.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 权限跳转页面（悬浮窗）
 */
public class SystemAlertWindowActivityMap extends HashMap<String, List<String>> {

    public SystemAlertWindowActivityMap() {
        // Maps a brand key to "package/activity" component strings for the draw-over-apps page.
        put("xiaomi", Arrays.asList("com.miui.securitycenter/com.miui.permcenter.permissions.PermissionsEditorActivity"));
        put("huawei", Arrays.asList("com.huawei.systemmanager/com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        put("oppo", Arrays.asList("com.coloros.safecenter/com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
        put("vivo", Arrays.asList("com.vivo.permissionmanager/com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
    }
}
