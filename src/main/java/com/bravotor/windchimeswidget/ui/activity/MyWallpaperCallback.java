/*
 * Handles the live-wallpaper detail response for MyWallpaperActivity by loading its video into the
 * player shared through MediaPlayerHolder, which is also published as WallpaperUtils.mediaPlayer.
 * Preparation runs asynchronously, and MyWallpaperPreparedListener decides what happens once it
 * completes. A null result, a null player, a failed setDataSource or an onFailure call ends the
 * flow with no visible effect.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.media.MediaPlayer;
import android.util.Log;

import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.windchimeswidget.utils.MediaPlayerHolder;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

/**
 * MyWallpaperActivity 获取动态壁纸详情的回调，成功后用共享的 MediaPlayer 预加载视频。
 */
public final class MyWallpaperCallback implements GetLiveWallpaperDetailApi.LiveWallpaperCallback {

    public final MyWallpaperActivity activity;

    public MyWallpaperCallback(MyWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetLiveWallpaperDetailApi.LiveWallpaperDataDTO result) {
        if (result == null) {
            return;
        }
        MediaPlayer mediaPlayer = MediaPlayerHolder.player;
        // Assigned before the null check, so an empty holder also sets WallpaperUtils.mediaPlayer
        // to null.
        WallpaperUtils.mediaPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer != null) {
                    // reset returns the shared player to the idle state that setDataSource
                    // requires, in case it was used for an earlier video.
                    mediaPlayer.reset();
                }
                mediaPlayer.setDataSource(result.getVideoUrl());
            } catch (Exception e) {
                // A bad source is logged and the player is not prepared.
                Log.d("Mediaplayer--error", e.toString());
                return;
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(
                    new MyWallpaperPreparedListener(activity, result));
        }
    }

    @Override
    public void onFailure(String erroMessage) {
    }
}
