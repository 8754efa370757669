package com.bravotor.windchimeswidget.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 权限跳转页面（安装未知应用）
 */
public class InstallUnknownSourcesActivityMap extends HashMap<String, List<String>> {

    /**
     * Only vivo has an entry; HashMap.get returns null for every other brand key.
     */
    public InstallUnknownSourcesActivityMap() {
        // Maps a brand key to "package/activity" component strings for the install-unknown-apps
        // page.
        put("vivo", Arrays.asList("com.android.settings/com.android.settings.Settings$ManageExternalSourcesActivity"));
    }
}
