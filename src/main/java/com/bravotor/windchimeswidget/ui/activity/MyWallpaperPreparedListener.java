/*
 * Ends the flow started by MyWallpaperCallback once the video is prepared. The selectingAll flag
 * decides the outcome. While it is true, the detail page opens with the wallpaper's id, cover,
 * type 0 and the whole DTO, and the loading dialog closes. Once ActivityDismissListener has
 * cleared the flag, the prepared player is reset and nothing opens.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;

import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

/**
 * MyWallpaperActivity 中 MediaPlayer 准备完成后的回调：页面仍在等待时打开壁纸详情页，否则重置播放器。
 */
public final class MyWallpaperPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MyWallpaperActivity activity;
    public final GetLiveWallpaperDetailApi.LiveWallpaperDataDTO dto;

    public MyWallpaperPreparedListener(MyWallpaperActivity activity,
                                GetLiveWallpaperDetailApi.LiveWallpaperDataDTO dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Intent intent = new Intent(activity, WallpaperDetailActivity.class);
        intent.putExtra("id", dto.getId());
        intent.putExtra("minUrl", dto.getCoverImgUrl());
        intent.putExtra("type", 0);
        intent.putExtra("wallpager", dto);

        if (!activity.selectingAll) {
            if (WallpaperUtils.mediaPlayer != null) {
                // Resetting drops the prepared video and leaves the shared player idle for the
                // next request.
                WallpaperUtils.mediaPlayer.reset();
                return;
            }
            return;
        }

        activity.startActivity(intent);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
