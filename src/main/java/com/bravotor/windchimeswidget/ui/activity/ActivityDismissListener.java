/*
 * Clears a per-activity flag when a dialog is dismissed. mode picks both the activity type and the
 * flag: 0 is MyWallpaperActivity.selectingAll, 1 is VipPayActivity.fromRecommend, and any other
 * value is WallpaperTouchActivity.loading.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.DialogInterface;

import com.bravotor.lib_base.base.BaseActivity;

/**
 * 对话框关闭时重置各 Activity 的标志位。
 */
public final class ActivityDismissListener implements DialogInterface.OnDismissListener {

    public final BaseActivity activity;
    public final int mode;

    public ActivityDismissListener(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                ((MyWallpaperActivity) activity).selectingAll = false;
                break;
            case 1:
                ((VipPayActivity) activity).fromRecommend = false;
                break;
            default:
                ((WallpaperTouchActivity) activity).loading.set(false);
                break;
        }
    }
}
