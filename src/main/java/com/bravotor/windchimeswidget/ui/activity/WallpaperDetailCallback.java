/*
 * Gathers the wallpaper detail page's callbacks: applying a video wallpaper once its config is
 * ready, opening the VIP page, showing the unlock dialog, and reacting to a finished operation.
 * Applying saves the video path in MMKV and launches the system live-wallpaper picker, aimed at
 * this app's VideoWallpaperService.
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
import com.tencent.mmkv.MMKV;
import tasks.TokenUploadRunnable;

/**
 * 壁纸详情页回调
 */
public final class WallpaperDetailCallback implements WallpaperConfigCallback, ResultCallback, ActionListener {
    public final WallpaperDetailActivity activity;

    public WallpaperDetailCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigReady(WallpaperConfigDO wallpaperConfigDO) {
        MMKV mmkv = com.tencent.bugly.proguard.e1_2.d;
        // The path is stored before the picker is launched, so the saved value is already current
        // when the system screen opens.
        mmkv.putString("live_wallpaper_video_url", wallpaperConfigDO.getSavePath());
        //设置壁纸
        Intent intent = new Intent();
        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity.getPackageName(), VideoWallpaperService.class.getName()));
        intent.putExtra("video", wallpaperConfigDO.getSavePath());
        Log.d(activity.TAG, "设置壁纸页面-url=: " + wallpaperConfigDO.getSavePath());
        activity.startActivity(intent);
        // This marker is written as soon as startActivity returns, which does not wait for the
        // user to accept or cancel the picker.
        mmkv.putString("wallpaper_last_type", "0");
    }

    @Override
    public void onStart() {
        activity.openVipPage();
    }

    @Override
    public void onEnd() {
        BaseDialog<DialogUnlockWidgetBinding> dialog = new UnlockWidgetDialog(activity);
        dialog.show();
        // The runnable is posted 400 ms later on the main looper, after the dialog is already
        // showing, and it receives that dialog.
        new Handler(Looper.getMainLooper()).postDelayed(new TokenUploadRunnable(activity, dialog, 2), 400L);
    }

    @Override
    public void onFailure() {
        // Both outcomes run the same runnable. runOnUiThread runs it at once when already on the
        // UI thread and otherwise queues it there.
        activity.runOnUiThread(new androidx.constraintlayout.helper.widget.DispatchRunnable(activity, 19));
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new androidx.constraintlayout.helper.widget.DispatchRunnable(activity, 19));
    }
}
