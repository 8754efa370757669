/*
 * Lists app shortcuts for a theme detail screen, loading each AppQuickStartVO's icon with Glide
 * into a ShapeImageView and showing its app name.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;

public class ThemeDetailIconAdapter extends BaseQuickAdapter<AppQuickStartVO, BaseViewHolder> {


    public ThemeDetailIconAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppQuickStartVO item) {
        // The layout must contain ivIcon and appNameTv, because neither the view nor the item is
        // null-checked here.
        ShapeImageView imageView = holder.findView(R.id.ivIcon);
        // getAppIcon is passed to Glide as it is, so its value must be a model type Glide can
        // load.
        Glide.with(imageView).load(item.getAppIcon()).into(imageView);
        holder.setText(R.id.appNameTv,item.getAppName());
    }

}
