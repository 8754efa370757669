package util;

import app.ad.PermissionDialogHelper;
import app.ad.ToastUtil;

/**
 * Instances shared app-wide.
 */
public final class SharedInstances {

    /**
     * The one toast and permission-tip helper; the same object ToastUtil.showToast and the web
     * page's file chooser use, so the handler set at start serves them all.
     */
    public static final ToastUtil toast = PermissionDialogHelper.responseCache;

    private SharedInstances() {
    }
}
