/*
 * Implements three interfaces for WallPaperScrollActivity. onConfigReady stores the saved video
 * path, opens the system live-wallpaper chooser for VideoWallpaperService with that path, and
 * records the last wallpaper type. onStart opens the VIP payment page, and onEnd shows the unlock
 * dialog. onSuccess and onFailure hand the progress reset to WallPaperScrollUiUpdater on the UI
 * thread.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;
import com.bravotor.windchimeswidget.databinding.DialogUnlockWidgetBinding;
import com.bravotor.windchimeswidget.ui.dialog.ActionListener;
import com.bravotor.windchimeswidget.ui.dialog.UnlockWidgetDialog;
import com.bravotor.windchimeswidget.utils.ResultCallback;
import com.bravotor.windchimeswidget.utils.VideoWallpaperService;
import com.bravotor.windchimeswidget.utils.WallpaperConfigCallback;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.mmkv.MMKV;

import tasks.TokenUploadRunnable;

/**
 * WallPaperScrollActivity 中设置动态壁纸、解锁弹窗与保存结果的回调。
 */
public final class WallpaperSetCallback implements WallpaperConfigCallback, ActionListener, ResultCallback {

    public final WallPaperScrollActivity activity;

    public WallpaperSetCallback(WallPaperScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigReady(WallpaperConfigDO config) {
        MMKV mmkv = e1_2.d;
        // Stored before startActivity, so the saved path is already in MMKV when the chooser
        // starts.
        mmkv.putString("live_wallpaper_video_url", config.getSavePath());

        Intent intent = new Intent();
        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, VideoWallpaperService.class.getName()));
        intent.putExtra("video", config.getSavePath());
        Log.d("BaseActivity", "设置壁纸页面-url=: " + config.getSavePath());
        activity.startActivity(intent);

        // startActivity only queues the launch, so this type is recorded whether or not the user
        // confirms the wallpaper in the chooser.
        mmkv.putString("wallpaper_last_type", "0");
    }

    @Override
    public void onStart() {
        WallPaperScrollActivity.openVipPay(activity);
    }

    /**
     * Shows the unlock dialog, then after 400 ms runs TokenUploadRunnable with mode 2 on the main
     * looper.
     */
    @Override
    public void onEnd() {
        BaseDialog<DialogUnlockWidgetBinding> dialog = new UnlockWidgetDialog(activity);
        dialog.show();

        int delay = 400;
        new Handler(Looper.getMainLooper()).postDelayed(
                new TokenUploadRunnable(activity, dialog, 2), delay);
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new WallPaperScrollUiUpdater(this, 0));
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new WallPaperScrollUiUpdater(this, 1));
    }
}
