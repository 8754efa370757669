/*
 * Binds picked LocalMedia items into cells that show a rounded thumbnail, loaded with Glide from
 * the item's path. convert loads the image and stores the path on the ImageView under a numeric
 * tag key. onViewAttachedToWindow reads that tag back to reload the image, and
 * onViewDetachedFromWindow clears the Glide request, so a cell that scrolls off and back shows its
 * picture again without a rebind. The caller passes in the layout; if it lacks R.id.photoImage,
 * nothing is loaded.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravotor.windchimeswidget.R;

import app.sla.ServiceUtils;

public class CheckPhotoItemAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public CheckPhotoItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LocalMedia item) {
        if (item != null) {
            ImageView previewImg = holder.findView(R.id.photoImage);
            if (previewImg != null) {
                // getPath() is used as the load source and is also stored as the view tag read back on
                // reattach.
                String url = item.getPath();
                // the url is kept on the view so it can be reloaded when reattached
                previewImg.setTag(637235482, url);
                Glide.with(previewImg).load(url).into(previewImg);
                // getDimension turns the 3dp resource into pixels, and the cast truncates it to a
                // whole-pixel radius for the outline.
                int corner = (int) (getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_3));
                ServiceUtils.setRoundedOutline(corner, previewImg);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ImageView previewImg = holder.findView(R.id.photoImage);
        if (previewImg != null) {
            String url = (String) previewImg.getTag(637235482);
            // A null or empty tag means convert never stored a path for this view, so there is
            // nothing to reload.
            if (TextUtils.isEmpty(url)) return;
            Glide.with(previewImg).load(url).into(previewImg);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ImageView previewImg = holder.findView(R.id.photoImage);
        if (previewImg != null) {
            Glide.with(previewImg).clear(previewImg);
        }
    }
}
