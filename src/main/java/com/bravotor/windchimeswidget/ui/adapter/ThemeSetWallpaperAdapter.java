/*
 * Binds one wallpaper entry of a theme into a list cell: a desktop button, a lock-screen button
 * and a preview image. Each button's style, label and enabled state come from the entry's desk and
 * lock enable flags. Clicks go to a ThemeSetClickListener built from this adapter, the entry, the
 * holder and a mode index: 0 for the desktop button and 1 for the lock-screen button. The preview
 * is loaded through Glide, using one drawable as both the placeholder and the error image.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetThemeDetailApi;

import org.jetbrains.annotations.NotNull;

import app.wallpaper.listener.ThemeSetClickListener;

import app.sla.ServiceUtils;

@SuppressLint("NonConstantResourceId")
public class ThemeSetWallpaperAdapter extends BaseQuickAdapter<GetThemeDetailApi.WallpaperList, BaseViewHolder> {

    public ServiceUtils imageCornerHelper;
    public ThemeSetWallpaperAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * BaseQuickAdapter calls this once per bound row. For a null entry nothing is written, so a
     * recycled row keeps what its last bind set.
     */
    @Override
    public final void convert(@NotNull BaseViewHolder holder, GetThemeDetailApi.WallpaperList wallpaperList) {
        if (wallpaperList != null){


            //底部button
            Button deskButton = holder.findView(R.id.setWallpaperBt);
            Button lockButton = holder.findView(R.id.setLockBt);
            ShapeableImageView previewImage = holder.findView(R.id.wallpaperCover);

            // Each branch writes background, text colour, label and enabled state together,
            // because a recycled holder may arrive in the opposite state. A disabled button shows
            // the grey bordered capsule with the success label and stops taking clicks.
            if (wallpaperList.isDeskIsEnable()){
                deskButton.setBackgroundResource(R.drawable.bg_button_primary_capsule);
                deskButton.setTextColor(getContext().getResources().getColor(R.color.white));
                deskButton.setText("设置桌面");
                deskButton.setEnabled(true);
            }else {
                deskButton.setBackgroundResource(R.drawable.bg_button_gray_border_capsule);
                deskButton.setTextColor(Color.parseColor("#4B5563"));
                deskButton.setText("设置成功");
                deskButton.setEnabled(false);
            }
            // Mirrors the desktop rule above, using the entry's lock flag and the lock-screen
            // label.
            if (wallpaperList.isLockIsEnable()){
                lockButton.setBackgroundResource(R.drawable.bg_button_primary_capsule);
                lockButton.setTextColor(getContext().getResources().getColor(R.color.white));
                lockButton.setText("设置锁屏");
                lockButton.setEnabled(true);
            }else {
                lockButton.setBackgroundResource(R.drawable.bg_button_gray_border_capsule);
                lockButton.setTextColor(Color.parseColor("#4B5563"));
                lockButton.setText("设置成功");
                lockButton.setEnabled(false);
            }

            //设置主屏
            if (deskButton != null) {
                // A new listener is attached on every bind, so it carries the entry this holder
                // shows now and not one from an earlier bind.
                deskButton.setOnClickListener(new ThemeSetClickListener(this, wallpaperList, holder, 0));
            }
            //设置锁屏
            if (lockButton != null) {
                lockButton.setOnClickListener(new ThemeSetClickListener(this, wallpaperList, holder, 1));
            }

            //壁纸图片
            if (previewImage!=null && wallpaperList.getUrl()!=null){
                Glide.with(getContext())
                        .load(wallpaperList.getUrl())
                        .placeholder(R.drawable.bg_wallpaper_preview_empty)
                        .error(R.drawable.bg_wallpaper_preview_empty)
                        .into(previewImage);

            }

        }

    }
}
