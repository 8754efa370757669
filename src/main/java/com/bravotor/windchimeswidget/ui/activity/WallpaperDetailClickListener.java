/*
 * Routes the detail screen's buttons to activity actions by an action code fixed at construction:
 * save, close, report, like, two wallpaper-setting paths, and showing or hiding the app preview.
 * The save and set actions first record in pendingState which one was asked for, then run only for
 * VIP users and send everyone else to openVipPage. Liking updates the UI at once and leaves the
 * like callbacks to keep it or revert it from the server's answer.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.view.View;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.data.net.api.LiveWallpaperLikeApi;
import com.bravotor.windchimeswidget.data.net.api.PostWallpaperLikeApi;

public final class WallpaperDetailClickListener implements View.OnClickListener {

    public final int action;
    public final WallpaperDetailActivity wallpaperDetailActivity;

    public WallpaperDetailClickListener(WallpaperDetailActivity activity, int code) {
        action = code;
        wallpaperDetailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // pendingState is written before the VIP check, so it holds 2 for save, 1 for
                // action 4 and 0 for action 5 even when the VIP page opens instead.
                wallpaperDetailActivity.pendingState = 2;
                boolean isVip2 = MyBaseConfig.isVipUser();
                if (isVip2) {
                    wallpaperDetailActivity.saveWallpaper();
                } else {
                    wallpaperDetailActivity.openVipPage();
                }
                break;
            case 1:
                wallpaperDetailActivity.finish();
                break;
            case 2:
                Intent intent = new Intent(wallpaperDetailActivity, ReportActivity.class);
                // The report screen gets this wallpaper's id, its small preview URL, a fixed type
                // of 1, and the detail screen's own type as resourceType.
                intent.putExtra("id", wallpaperDetailActivity.id);
                intent.putExtra("url", wallpaperDetailActivity.minUrl);
                intent.putExtra("type", 1);
                intent.putExtra("resourceType", wallpaperDetailActivity.type);
                wallpaperDetailActivity.startActivity(intent);
                break;
            case 3:
                boolean finalLiked = false;
                // Type 0 toggles the live wallpaper record and any other type the static one. A
                // null liked flag counts as not liked, so the first tap sets it to true.
                if (wallpaperDetailActivity.type == 0) {
                    if (wallpaperDetailActivity.liveWallpaperData.getLiked() == null ||
                            !wallpaperDetailActivity.liveWallpaperData.getLiked()) {
                        finalLiked = true;
                    }
                    wallpaperDetailActivity.liveWallpaperData.setLiked(finalLiked);
                } else {
                    if (wallpaperDetailActivity.wallpaperData.getLiked() == null ||
                            !wallpaperDetailActivity.wallpaperData.getLiked()) {
                        finalLiked = true;
                    }
                    wallpaperDetailActivity.wallpaperData.setLiked(finalLiked);
                }
                // The animation and count change before the request is sent;
                // WallpaperDetailLikeCallback or LiveWallpaperDetailLikeCallback later keeps or
                // undoes the change.
                wallpaperDetailActivity.setLikeAnimation(finalLiked, true);
                wallpaperDetailActivity.updateLikeCount(finalLiked);
                // Only type 1 goes to PostWallpaperLikeApi, and every other type goes to
                // LiveWallpaperLikeApi.
                if (wallpaperDetailActivity.type == 1) {
                    PostWallpaperLikeApi.fetchWallpaperLike(wallpaperDetailActivity.id, new WallpaperDetailLikeCallback(wallpaperDetailActivity));
                } else {
                    LiveWallpaperLikeApi.fetchWallpaperLike(wallpaperDetailActivity.id, new LiveWallpaperDetailLikeCallback(wallpaperDetailActivity));
                }
                break;
            case 4:
                wallpaperDetailActivity.pendingState = 1;
                boolean isVip1 = MyBaseConfig.isVipUser();
                if (isVip1) {
                    wallpaperDetailActivity.setWallpaperAction();
                } else {
                    wallpaperDetailActivity.openVipPage();
                }
                break;
            case 5:
                wallpaperDetailActivity.pendingState = 0;
                boolean isVip = MyBaseConfig.isVipUser();
                if (isVip) {
                    wallpaperDetailActivity.applyWallpaper();
                } else {
                    wallpaperDetailActivity.openVipPage();
                }
                break;
            case 6:
                // Action 6 shows previewAppLayout and hides the controls; the default reverses both.
                wallpaperDetailActivity.binding.previewAppLayout.setVisibility(View.VISIBLE);
                wallpaperDetailActivity.setControlsVisibility(View.GONE);
                break;
            default:
                wallpaperDetailActivity.binding.previewAppLayout.setVisibility(View.GONE);
                wallpaperDetailActivity.setControlsVisibility(View.VISIBLE);
                break;
        }
    }
}
