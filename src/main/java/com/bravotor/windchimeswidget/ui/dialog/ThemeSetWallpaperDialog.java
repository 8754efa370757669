/*
 * Bottom dialog that lists a theme's wallpapers and applies a chosen one. initView reads
 * wallpaperData, which must be assigned before the view is built, and fills the adapter either
 * with the image list (type 1) or with entries converted from the live wallpaper list. The static
 * applyWallpaper shows a reused progress dialog, then either loads the cover as a bitmap through
 * Glide or hands the video URL to the system live-wallpaper chooser, recording the last type in
 * MMKV.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetThemeDetailApi;
import com.bravotor.windchimeswidget.databinding.ThemeSetWidgetDialogBinding;
import com.bravotor.windchimeswidget.ui.activity.ResultTarget;
import com.bravotor.windchimeswidget.ui.adapter.ThemeSetWallpaperAdapter;
import com.bravotor.windchimeswidget.utils.VideoWallpaperService;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.mmkv.MMKV;
import app.sla.ServiceUtils;
import app.ui.DialogIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThemeSetWallpaperDialog extends BaseDialog<ThemeSetWidgetDialogBinding> {

    public ThemeSetWallpaperAdapter adapter;
    public ProgressDialog progressDialog;
    public GetThemeDetailApi.ResponseData wallpaperData;
    public int wallpaperType;
    public List<GetThemeDetailApi.LiveWallpaperList> liveWallpapers;
    public List<GetThemeDetailApi.WallpaperList> wallpapers;
    public int pendingWidth;
    public int pendingHeight;
    /** Set by the theme's use-content dialog: how it was opened and which tab and row were tapped last. */
    public int openMode;
    public int selectedTab;
    public int selectedPosition;

    public ThemeSetWallpaperDialog(Activity context) {
        super(context);
    }

    @Override
    public final int getWidth() {
        return RecyclerView.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return true;
    }

    @Override
    public final int getAnimationStyle() {
        return DialogIds.BOTTOM_ANIM_STYLE;
    }

    @Override
    public final ThemeSetWidgetDialogBinding inflateBinding(LayoutInflater inflater) {
        return ThemeSetWidgetDialogBinding.inflate(inflater);
    }

    @Override
    public final void initView() {
        adapter = new ThemeSetWallpaperAdapter(R.layout.theme_wallpaper_lock_set_item);
        binding.themeSetList.setAdapter(adapter);
        binding.titleText.setText("设置壁纸");
        //壁纸类型 1为图片，其余为视频
        wallpaperType = wallpaperData.getWallpaperType();
        if (wallpaperType == 1) {
            wallpapers = wallpaperData.getWallpaperList();
        } else {
            // Any type other than 1 is handled as live: each entry becomes a WallpaperList so the
            // adapter shows both kinds with one item type, with the cover URL put in url and the
            // video URL in videoUrl.
            liveWallpapers = wallpaperData.getLiveWallpaperList();
            if (liveWallpapers != null && !liveWallpapers.isEmpty()) {
                // The list is created only when null and then appended to, so entries already in
                // wallpapers stay ahead of the converted ones.
                if (wallpapers == null) {
                    wallpapers = new ArrayList<>();
                }
                for (GetThemeDetailApi.LiveWallpaperList liveWallpaper : liveWallpapers) {
                    GetThemeDetailApi.WallpaperList wallpaper = new GetThemeDetailApi.WallpaperList();
                    wallpaper.setVip(liveWallpaper.getIsVip());
                    wallpaper.setUrl(liveWallpaper.getCoverImgUrl());
                    wallpaper.setVideoUrl(liveWallpaper.getVideoUrl());
                    wallpaper.setLikes(liveWallpaper.getLikes());
                    wallpaper.setLiked(liveWallpaper.getLiked());
                    wallpaper.setId(liveWallpaper.getId());
                    wallpapers.add(wallpaper);
                }
            }
        }
        // When the type is not 1 and the live list is null or empty, wallpapers can still be null
        // here and is passed to the adapter as it is.
        adapter.setList(wallpapers);
        adapter.imageCornerHelper = new ServiceUtils(this, 12);
        setOnViewClickListener(800,
                binding.closeButton
        );
    }

    @Override
    public final void onSingleClick(View v) {
        if (v == binding.closeButton) {
            this.dismiss();
        }
    }

    public static void applyWallpaper(ThemeSetWallpaperDialog dialog, int successRes, String coverImgUrl, String videoUrl, int failRes) {
        // Created once per wallpaper dialog and reused on later calls.
        if (dialog.progressDialog == null) {
            dialog.progressDialog = new ProgressDialog(dialog.activity);
        }
        dialog.progressDialog.binding.animationView.setAnimation(R.raw.lottie_dialog_progress == 0 ? R.raw.progress : R.raw.lottie_dialog_progress);
        dialog.progressDialog.binding.proText.setText("正在设置...");
        dialog.progressDialog.show();
        if (dialog.wallpaperType == 1) {
            // Image path: the progress dialog stays open here, and the bitmap goes to ResultTarget
            // with the success and failure resource ids bundled in WallpaperSetParams.
            Glide.with(dialog.getContext()).asBitmap().load(coverImgUrl).into(new ResultTarget(dialog, new WallpaperSetParams(dialog, successRes, coverImgUrl, failRes), 3));
        } else {
            MMKV mmkv = e1_2.d;
            // If the last apply was live ("0"), the current wallpaper is cleared first, and an
            // IOException from clear() is rethrown unchecked so the chooser is never opened.
            if (mmkv.getString("wallpaper_last_type", "").equals("0")) {
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(dialog.activity);
                    wallpaperManager.clear();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // The video URL is saved under "live_wallpaper_video_url" and also sent as the "video"
            // extra, and both are set before the chooser starts.
            mmkv.putString("live_wallpaper_video_url", videoUrl);
            Intent i = new Intent();
            i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            ComponentName component = new ComponentName(dialog.activity.getPackageName(), VideoWallpaperService.class.getName());
            i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
            i.putExtra("video", videoUrl);
            // Closed before leaving for the system chooser, since this path waits on no load.
            dialog.progressDialog.dismiss();
            dialog.activity.startActivity(i);
            // Recorded only after startActivity returns, so a throw from startActivity leaves the
            // previous last type in place.
            mmkv.putString("wallpaper_last_type", "0");
        }
    }
}
