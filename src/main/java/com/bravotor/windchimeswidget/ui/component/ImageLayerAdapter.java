/*
 * Binds LayersImageBean items into layer thumbnails in three layouts: position 0 is the "none"
 * placeholder, names starting with "SelectImg_" show an album text entry, and all other rows load
 * filePath from disk through Glide with rounded corners. Selection is shown by comparing the
 * holder position with selectedPosition; only the image layout also switches padding between
 * selectedPadding and normalPadding. LayerImageSelectCallback moves selectedPosition and notifies
 * the old and new rows after a photo is picked.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;

import app.sla.ServiceUtils;

import java.io.File;

// 复用于 未选择、选择相册 和 图片文件 三种图层布局
public final class ImageLayerAdapter extends BaseQuickAdapter<LayersImageBean, BaseViewHolder> {
    /**
     * Adapter position of the selected row; -1 is treated by LayerImageSelectCallback as no
     * earlier selection.
     */
    public int selectedPosition;

    public int normalPadding;
    public int selectedPadding;

    public ImageLayerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, LayersImageBean item) {
        LinearLayout flLayerBox = holder.findView(R.id.flBoxLayer);
        ImageView ivLayerImage = holder.findView(R.id.ivLayerImage);
        if (ivLayerImage != null) {
            // Position 0 is tested before the name check, so its item's name and path are never
            // read.
            if (holder.getAbsoluteAdapterPosition() == 0) {
                holder.setVisible(R.id.ivLayerImage, true);
                holder.setGone(R.id.ivLayerDownload, true);
                holder.setGone(R.id.tvLayerAlbum, true);
                holder.setGone(R.id.proRing, true);
                ivLayerImage.setImageResource(R.drawable.icon_adapter_layers_not_select);
                if (flLayerBox != null) {
                    flLayerBox.setPadding(selectedPadding, selectedPadding, selectedPadding, selectedPadding);
                    flLayerBox.setBackgroundResource(holder.getAbsoluteAdapterPosition() == selectedPosition ? R.drawable.bg_layers_select_border : R.drawable.bg_transparent);
                }
                return;
            }
            // Prefix match: a name such as "SelectImg_2" gets the album entry instead of an image.
            if (item.name.startsWith("SelectImg_")) {
                holder.setVisible(R.id.tvLayerAlbum, true);
                holder.setGone(R.id.ivLayerImage, true);
                holder.setGone(R.id.ivLayerDownload, true);
                holder.setGone(R.id.proRing, true);
                if (flLayerBox != null) {
                    flLayerBox.setPadding(selectedPadding, selectedPadding, selectedPadding, selectedPadding);
                    flLayerBox.setBackgroundResource(holder.getAbsoluteAdapterPosition() == selectedPosition ? R.drawable.bg_layers_select_border : R.drawable.bg_transparent);
                }
                return;
            }
            // Each layout sets all four children's visibility because a recycled holder may have
            // shown a different layout before.
            holder.setVisible(R.id.ivLayerImage, true);
            holder.setGone(R.id.tvLayerAlbum, true);
            holder.setGone(R.id.ivLayerDownload, true);
            holder.setGone(R.id.proRing, true);
            Glide.with(ivLayerImage)
                    .load(new File(item.filePath))
                    .into(ivLayerImage);

            // 设置圆角
            int roundedCornerDip = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_2);
            ServiceUtils.setRoundedOutline(roundedCornerDip, ivLayerImage);
            if (flLayerBox != null) {
                if (holder.getAbsoluteAdapterPosition() == selectedPosition) {
                    flLayerBox.setPadding(selectedPadding, selectedPadding, selectedPadding, selectedPadding);
                    flLayerBox.setBackgroundResource(R.drawable.bg_layers_select_border);
                } else {
                    flLayerBox.setPadding(normalPadding, normalPadding, normalPadding, normalPadding);
                    flLayerBox.setBackgroundResource(R.drawable.bg_adapter_layer_image_board);
                }
            }
        }
    }
}
