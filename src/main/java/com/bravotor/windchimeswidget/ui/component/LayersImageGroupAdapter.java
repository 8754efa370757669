/*
 * Binds LayersImageGroupBean slots for a multi-image album pick: a null or empty filePath shows
 * the album text entry with the delete icon gone, while a set path shows the delete icon and loads
 * the file from disk through Glide, cropped to a circle.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;

import java.io.File;

// 多选文件夹时，复用于选择相册布局
public final class LayersImageGroupAdapter extends BaseQuickAdapter<LayersImageGroupBean, BaseViewHolder> {
    public LayersImageGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, LayersImageGroupBean item) {
        // TextUtils.isEmpty treats null and "" alike, so both render as an empty slot.
        if (TextUtils.isEmpty(item.filePath)) {
            holder.setGone(R.id.ivLayerDelete, true);
        } else {
            holder.setVisible(R.id.ivLayerDelete, true);
        }
        ImageView ivLayerImage = holder.findView(R.id.ivLayerImage);
        if (TextUtils.isEmpty(item.filePath)) {
            holder.setVisible(R.id.tvLayerAlbum, true);
            holder.setGone(R.id.ivLayerImage, true);
        } else {
            holder.setVisible(R.id.ivLayerImage, true);
            holder.setGone(R.id.tvLayerAlbum, true);
            if (ivLayerImage != null) {
                Glide.with(ivLayerImage)
                        .load(new File(item.filePath))
                        .circleCrop()
                        .into(ivLayerImage);
            }
        }
    }
}
