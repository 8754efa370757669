/*
 * Shows local media items from the picture picker in a photo grid. Each item is marked checked or
 * unchecked by whether the owning SelectPhotoActivity's selectedList contains it. convert stores
 * the item's path as a tag on the image view so onViewAttachedToWindow can reload it.
 * onViewDetachedFromWindow clears the Glide request, so a bitmap is held only while its row is on
 * screen.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.activity.SelectPhotoActivity;

public class SelectPhotoItemAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * Must be set before the first bind, since convert reads activity.selectedList with no null
     * check.
     */
    public SelectPhotoActivity activity;

    public SelectPhotoItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LocalMedia item) {
        if (item == null) return;
        ImageView imageView = holder.findView(R.id.photoImage);
        if (imageView != null) {
            String localPath = item.getPath();
            // 存储图片URL以便在onViewAttachedToWindow中使用
            imageView.setTag(637235482, localPath);
            Glide.with(imageView)
                    .load(localPath)
                    .into(imageView);
        }
        // Both branches set the icon because holders are reused; a holder that last showed a
        // checked photo must be reset for an unselected one.
        if (activity.selectedList.contains(item)) {
            holder.setImageResource(R.id.photoSelectImg, R.drawable.icon_select_photo_check);
        } else {
            holder.setImageResource(R.id.photoSelectImg, R.drawable.icon_select_photo_uncheck);
        }


    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ImageView imageView = holder.findView(R.id.photoImage);
        if (imageView != null) {
            // The tag is empty when convert never stored a path for this view; TextUtils.isEmpty
            // covers both null and "", and the method returns.
            String picUrl = (String) imageView.getTag(637235482);
            if (TextUtils.isEmpty(picUrl)) return;

            Glide.with(imageView)
                    .load(picUrl)
                    .into(imageView);
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ImageView imageView = holder.findView(R.id.photoImage);
        if (imageView != null) {
            // Clearing cancels any pending load and releases the image while the row is off
            // screen; the attach callback reloads it from the tag.
            Glide.with(imageView).clear(imageView);
        }

    }


}
