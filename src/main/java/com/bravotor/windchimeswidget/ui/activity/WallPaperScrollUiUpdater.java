/*
 * Runnable that WallpaperSetCallback hands to runOnUiThread after a save finishes, so the progress
 * views are changed on the UI thread. Mode 0 comes from onSuccess and mode 1 from onFailure, and
 * the views are reached through owner.activity.binding.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

/**
 * WallpaperSetCallback 保存结果后在主线程重置加载提示；成功与失败的处理相同。
 */
public final class WallPaperScrollUiUpdater implements Runnable {

    public final WallpaperSetCallback owner;
    public final int mode;

    public WallPaperScrollUiUpdater(WallpaperSetCallback owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    /**
     * Both outcomes clear the text and hide progressView; mode only records which result arrived.
     */
    @Override
    public void run() {
        if (mode == 0) {
            owner.activity.binding.progressText.setText("");
            owner.activity.binding.progressView.setVisibility(View.GONE);
        } else {
            owner.activity.binding.progressText.setText("");
            owner.activity.binding.progressView.setVisibility(View.GONE);
        }
    }
}
