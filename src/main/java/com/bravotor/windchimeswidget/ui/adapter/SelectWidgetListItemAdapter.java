/*
 * Lists saved widget configurations, each with its name and a preview image. The preview path
 * decides the Glide source: an empty path shows a transparent drawable, a path starting with
 * "http" loads as a URL, and anything else loads as a local file. Both loaded cases fall back to
 * the transparent drawable on error.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;

import java.io.File;

public class SelectWidgetListItemAdapter extends BaseQuickAdapter<WidgetConfigDO, BaseViewHolder> {


    public SelectWidgetListItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WidgetConfigDO item) {
        // The item is used with no null check, so the list must not hold nulls.
        holder.setText(R.id.tvItemTitle, item.getWidgetName());


        ImageView ivPreView = holder.findView(R.id.ivItemPreviewImg);
        if (ivPreView != null) {
            String previewUrl = item.getPreviewImgPath();
            // TextUtils.isEmpty treats null and "" alike, so a config with no preview shows the
            // transparent drawable.
            if (TextUtils.isEmpty(previewUrl)) {
                Glide.with(ivPreView).load(R.drawable.bg_transparent).into(ivPreView);
            } else {
                // The prefix test also matches "https", so both schemes take the remote branch.
                if (previewUrl.startsWith("http")) {
                    ivPreView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    Glide.with(ivPreView).load(previewUrl).error(R.drawable.bg_transparent)
                            .into(ivPreView);
                } else {
                    // Wrapping the path in a File makes Glide read it from disk rather than parse
                    // it as a URL.
                    File imgFile = new File(previewUrl);
                    Glide.with(ivPreView).load(imgFile).error(R.drawable.bg_transparent)
                            .into(ivPreView);
                }
            }
        }


    }


}
