/*
 * Follows the same loading path as the MyWallpaperActivity callback, but for VipPayActivity. On
 * success it resets the player from MediaPlayerHolder, points it at the returned video and
 * prepares it asynchronously, keeping WallpaperUtils.mediaPlayer in step. The recommended list
 * item given to the constructor travels with the response DTO into WallpaperPreparedListener,
 * which runs when preparation completes. A null DTO, a null player, a setDataSource exception or a
 * failure callback each stop the flow with no visible effect.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.media.MediaPlayer;
import android.util.Log;

import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.windchimeswidget.data.net.api.GetPayRecommendApi;
import com.bravotor.windchimeswidget.utils.MediaPlayerHolder;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

/**
 * VipPayActivity 获取动态壁纸详情的回调，成功后用共享的 MediaPlayer 预加载视频。
 */
public final class VipPayWallpaperCallback implements GetLiveWallpaperDetailApi.LiveWallpaperCallback {

    public final VipPayActivity activity;
    public final GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO item;

    public VipPayWallpaperCallback(VipPayActivity activity,
                            GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSuccess(GetLiveWallpaperDetailApi.LiveWallpaperDataDTO dto) {
        if (dto == null) {
            return;
        }
        MediaPlayer mediaPlayer = MediaPlayerHolder.player;
        // Assigned even when the holder is empty, so WallpaperUtils then also holds null.
        WallpaperUtils.mediaPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                mediaPlayer.setDataSource(dto.getVideoUrl());
            } catch (Exception e) {
                // A failed data source is logged and preparation is skipped.
                Log.d("Mediaplayer--error", e.toString());
                return;
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(
                    new WallpaperPreparedListener(activity, item, dto));
        }
    }

    @Override
    public void onFailure(String errorMessage) {
    }
}
