/*
 * Shows quick-start app entries with the launch_app_item layout, as an icon loaded with Glide from
 * getAppIcon and a name label.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;

public class LaunchAppAdapter extends BaseQuickAdapter<AppQuickStartVO, BaseViewHolder> {

    public LaunchAppAdapter() {
        super(R.layout.launch_app_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppQuickStartVO item) {
        //缩略图
        ShapeableImageView previewImg = (ShapeableImageView) holder.findView(R.id.appIcon);
        // For a null or empty icon or name, the matching step is skipped, so a recycled holder
        // keeps whatever icon or text it showed for its earlier item.
        if (item.getAppIcon() != null && !item.getAppIcon().isEmpty()) {
            if (previewImg != null) {
                Glide.with(getContext()).load(item.getAppIcon()).into(previewImg);
            }
        }

        if (item.getAppName() != null && !item.getAppName().isEmpty()) {
            //标题
            holder.setText(R.id.appName, item.getAppName());
        }
    }
}
