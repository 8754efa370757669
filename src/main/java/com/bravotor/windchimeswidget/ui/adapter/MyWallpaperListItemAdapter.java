/*
 * Binds saved wallpaper configurations into a grid of rounded preview cells. The image source is
 * chosen from the item's type and save path, and a selection mark is shown while the owning
 * activity is in editing mode. Selection state lives on the activity, whose editing flag and
 * selectedIds are read on each bind, so the activity must refresh the adapter after changing them
 * before the marks update.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;
import com.bravotor.windchimeswidget.ui.activity.MyWallpaperActivity;

import app.sla.ServiceUtils;

public class MyWallpaperListItemAdapter extends BaseQuickAdapter<WallpaperConfigDO, BaseViewHolder> {
    /**
     * Set by the caller. While it is null, no cell shows the selection mark.
     */
    public MyWallpaperActivity activity;

    public MyWallpaperListItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WallpaperConfigDO item) {
        ImageView previewImg = holder.findView(R.id.ivItemPreviewImg);
        if (previewImg != null) {
            //预览图
            String previewUrl = item.getPreviewUrl();
            String wallUrl = item.getSavePath();
            // Source choice: an empty save path gives the transparent placeholder; a null or 0
            // type loads the save path itself; type 1 loads getPreviewUrl; type 2 reads topPath
            // from the save path parsed as JSON, e.g. {"topPath":"/a.png"} loads /a.png; any other
            // type gives the placeholder. Failed loads fall back to the same placeholder.
            if (TextUtils.isEmpty(wallUrl)) {
                Glide.with(previewImg).load(R.drawable.bg_transparent).into(previewImg);
            } else if (item.getType() != null && item.getType() != 0) {
                if (item.getType() == 1) {
                    Glide.with(previewImg).load(previewUrl).error(R.drawable.bg_transparent).into(previewImg);
                } else if (item.getType() == 2) {
                    // For type 2, the save path holds a JSON object rather than a file path or
                    // URL.
                    JsonObject jsonObject = new Gson().fromJson(wallUrl, JsonObject.class);
                    if (jsonObject.has("topPath")) {
                        String path = jsonObject.get("topPath").getAsString();
                        Glide.with(previewImg).load(path).error(R.drawable.bg_transparent).into(previewImg);
                    } else {
                        Glide.with(previewImg).load(R.drawable.bg_transparent).into(previewImg);
                    }
                } else {
                    Glide.with(previewImg).load(R.drawable.bg_transparent).into(previewImg);
                }
            } else {
                Glide.with(previewImg).load(wallUrl).error(R.drawable.bg_transparent).into(previewImg);
            }
            // base_dp_10 is converted to pixels and truncated to an int radius for the rounded
            // outline.
            int corner = (int) (getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_10));
            ServiceUtils.setRoundedOutline(corner, previewImg);
        }

        if ((activity != null) && (activity.editing)) {
            if (activity.selectedIds.contains(item.getId())) {
                holder.setVisible(R.id.ivSelectFlag, true);
            } else {
                holder.setGone(R.id.ivSelectFlag, true);
            }
        } else {
            holder.setGone(R.id.ivSelectFlag, true);
        }
    }
}
