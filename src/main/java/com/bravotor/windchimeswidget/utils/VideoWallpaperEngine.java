/*
 * Live wallpaper engine that plays a muted, looping video on the wallpaper surface. A new
 * MediaPlayer is built each time the surface is created, from the URL read under
 * live_wallpaper_video_url. It is paused while the wallpaper is hidden, resumed when shown again
 * and released on destroy. mediaPlayer and pausedWhenHidden are the state these callbacks share;
 * commands and touches are only logged.
 */
package com.bravotor.windchimeswidget.utils;

import android.app.WallpaperManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import logging.AppLogger;

import com.tencent.bugly.proguard.e1_2;

public final class VideoWallpaperEngine extends WallpaperService.Engine {

    public final Handler handler = new Handler();
    // Nothing posts it; it is only removed when the wallpaper is hidden.
    public final Runnable hideRunnable = () -> { };
    public MediaPlayer mediaPlayer;
    public boolean pausedWhenHidden;

    public VideoWallpaperEngine(VideoWallpaperService videoWallpaperService) {
        // Engine is an inner class of WallpaperService, so the superclass constructor must be
        // called on the owning service instance.
        videoWallpaperService.super();
    }

    @Override
    public final Bundle onCommand(String str, int i, int i2, int i3, Bundle bundle, boolean resultRequested) {
        // The try only guards the logging; any exception is printed and the command still goes to
        // the superclass, whose result is always returned.
        try {
            Log.d("xys", "onCommand: " + str + "----" + i + "---" + i2 + "---" + i3);
            Log.d("xys", "onCommand: " + str + ";x= " + i + ";y= " + i2 + ";z= " + i3);
            if (WallpaperManager.COMMAND_TAP.equals(str)) {
                // 点击事件暂不处理
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onCommand(str, i, i2, i3, bundle, resultRequested);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        String livePaperUrl = e1_2.d.getString("live_wallpaper_video_url", null);
        AppLogger.debug("动态壁纸播放地址: x = ", livePaperUrl, "动态壁纸");
        // A recreated surface releases the old player first; resetting pausedWhenHidden keeps a
        // later show from calling start() on the new player before it is prepared.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            pausedWhenHidden = false;
        }
        // With no URL stored, no player is created and mediaPlayer stays null.
        if (livePaperUrl != null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(livePaperUrl);
                mediaPlayer.setSurface(surfaceHolder.getSurface());
                mediaPlayer.setLooping(true);
                mediaPlayer.prepareAsync();
                mediaPlayer.setVolume(0, 0);
                mediaPlayer.setOnPreparedListener(new PlaybackStartListener());
            } catch (Exception e) {
                // A bad URL or surface leaves a half-built player; releasing and clearing it keeps
                // onVisibilityChanged and onDestroy from touching it.
                e.printStackTrace();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }

    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        Log.d("xys", "手指滑动: x = " + motionEvent.getX() + "; y = " + motionEvent.getY());
    }


    @Override
    public final void onVisibilityChanged(boolean z) {
        if (!z) {
            handler.removeCallbacks(hideRunnable);
            // A playing video pauses while hidden; one still preparing starts from its listener.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                pausedWhenHidden = true;
            }
        } else if (pausedWhenHidden) {
            pausedWhenHidden = false;
            mediaPlayer.start();
        }
    }
}
