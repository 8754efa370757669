/*
 * Runs once a MediaPlayer has prepared a live wallpaper opened from a VipPayActivity
 * recommendation item. It builds a WallpaperDetailActivity intent from the item's source id and
 * image URL, the activity's pageType and the wallpaper data. The intent is started and the loading
 * dialog dismissed only when the activity came from a recommendation. Otherwise the shared
 * WallpaperUtils player is reset and the intent is left unstarted.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;

import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.windchimeswidget.data.net.api.GetPayRecommendApi;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

public final class WallpaperPreparedListener implements MediaPlayer.OnPreparedListener {
	public final VipPayActivity activity;
	public final GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO item;
	public final GetLiveWallpaperDetailApi.LiveWallpaperDataDTO wallpaper;

	public WallpaperPreparedListener(VipPayActivity activity, GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO item, GetLiveWallpaperDetailApi.LiveWallpaperDataDTO wallpaper) {
		this.activity = activity;
		this.item = item;
		this.wallpaper = wallpaper;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Intent intent = new Intent(activity, WallpaperDetailActivity.class);
		intent.putExtra("id", item.getSourceId());
		intent.putExtra("minUrl", item.getImgUrl());
		intent.putExtra("type", activity.pageType);
		intent.putExtra("wallpager", wallpaper);
		if (!activity.fromRecommend) {
			if (WallpaperUtils.mediaPlayer != null) {
				WallpaperUtils.mediaPlayer.reset();
			}
		} else {
			activity.startActivity(intent);
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
		}
	}
}
