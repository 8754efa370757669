package util;

import app.ad.PermissionDialogHelper;
import app.ad.ToastUtil;

import com.bravotor.windchimeswidget.utils.WallpaperUtils;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Instances shared app-wide.
 */
public final class SharedInstances {

    /**
     * The one toast and permission-tip helper; the same object ToastUtil.showToast and the web
     * page's file chooser use, so the handler set at start serves them all.
     */
    public static final ToastUtil toast = PermissionDialogHelper.responseCache;

    /** The picture selector's image engine (WallpaperUtils.recordCache), for pickers outside the app module. */
    public static final ImageEngine imageEngine = WallpaperUtils.recordCache;

    /**
     * No instances. Both fields copy their sources once, when the class initializes, so any later
     * reassignment of the sources is not seen here.
     */
    private SharedInstances() {
    }
}
