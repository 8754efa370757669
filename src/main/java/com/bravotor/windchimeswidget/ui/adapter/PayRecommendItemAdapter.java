/*
 * Shows recommended paid items in a multi-type list. View type 0 uses the widget layout and shows
 * only an image; types 1 and 2 share the wallpaper layout and also show a title and description.
 * As in CheckPhotoItemAdapter, convert stores the image URL on the view under a numeric tag key.
 * onViewAttachedToWindow reloads the image from that tag, and onViewDetachedFromWindow clears the
 * Glide request, so images are released off-screen and restored when cells return.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetPayRecommendApi;

public class PayRecommendItemAdapter extends BaseMultiItemQuickAdapter<GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO, BaseViewHolder> {


    public PayRecommendItemAdapter() {
        super();
        // Types 1 and 2 map to the same layout, so they look the same and are bound by the same
        // branch in convert.
        addItemType(0, R.layout.adapter_recommend_item_widget);
        addItemType(1, R.layout.adapter_recommend_item_wallpaper);
        addItemType(2, R.layout.adapter_recommend_item_wallpaper);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO item) {
        // The branch follows the holder's view type, which matches the layout registered for it in
        // the constructor.
        if (Integer.valueOf(holder.getItemViewType()).equals(0)) {
            ImageView previewImg = holder.findView(R.id.ivItemPreviewImg);
            if (previewImg != null) {
                String url = item.getImgUrl();
                // the url is kept on the view so it can be reloaded when reattached
                previewImg.setTag(637235482, url);
                Glide.with(previewImg).load(url).into(previewImg);
            }
        } else if (Integer.valueOf(holder.getItemViewType()).equals(1) ||
                Integer.valueOf(holder.getItemViewType()).equals(2)) {
            ImageView previewImg = holder.findView(R.id.ivItemPreviewImg);
            if (previewImg != null) {
                String url = item.getImgUrl();
                previewImg.setTag(637235482, url);
                Glide.with(previewImg).load(url).into(previewImg);
            }
            // Title and description are made visible on every bind of types 1 and 2.
            holder.setVisible(R.id.tvItemTitle, true);
            holder.setVisible(R.id.tvItemDescription, true);
            holder.setText(R.id.tvItemTitle, item.getTitle());
            holder.setText(R.id.tvItemDescription, item.getDescription());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ImageView previewImg = holder.findView(R.id.ivItemPreviewImg);
        if (previewImg != null) {
            String url = (String) previewImg.getTag(637235482);
            // A null or empty tag means no URL was stored for this cell, so nothing is reloaded.
            if (TextUtils.isEmpty(url)) return;
            Glide.with(previewImg).load(url).into(previewImg);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ImageView previewImg = holder.findView(R.id.ivItemPreviewImg);
        if (previewImg != null) {
            Glide.with(previewImg).clear(previewImg);
        }
    }
}
