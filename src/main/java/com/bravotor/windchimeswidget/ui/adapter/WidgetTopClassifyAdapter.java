/*
 * Binds a single-layout list of category cards: name, an optional flag box with its text, and a
 * background image loaded through Glide. As in the mixed list adapter, convert stores the image
 * URL as a tag under a fixed key. The detach hook clears the Glide load and the attach hook
 * reloads from that tag.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetClassifyConfig;

import java.util.Objects;

import app.sla.ServiceUtils;

public class WidgetTopClassifyAdapter
        extends BaseQuickAdapter<GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.TopListDTO, BaseViewHolder> {
    public WidgetTopClassifyAdapter() {
        super(R.layout.adapter_widget_top_classify);
    }

    /**
     * The tag key must match the one set in convert. A holder without the image view, or with an
     * empty URL, skips the reload.
     */
    @Override
    public final void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ImageView ivItemBg = holder.findView(R.id.ivItemBg);
        String bgUrl = ivItemBg == null ?
                null :
                (String) ivItemBg.getTag(
                        659865481);
        if (!TextUtils.isEmpty(bgUrl)) {
            Glide.with(ivItemBg)
                    .load(bgUrl)
                    .into(ivItemBg);
        }
    }

    /**
     * Cancels the load and frees the image while the card is off screen. The tag is kept for the
     * next attach.
     */
    @Override
    public final void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ImageView holder2 = (ImageView) holder.findView(R.id.ivItemBg);
        if (holder2 != null) {
            Glide.with(holder2).clear(holder2);
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.TopListDTO item) {
        ViewGroup flBoxLayer = ((ViewGroup) holder.findView(R.id.flBoxLayer));
        if (flBoxLayer != null) {
            // The rounded outline is set again on every bind, with a 7dp radius read from the base
            // library's dimensions.
            ServiceUtils.setRoundedOutline(
                    (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_7),
                    flBoxLayer);
        }
        holder.setText(R.id.tvClassifyTitle, item.getName());
        // A null recommend value counts as false, so the flag box is hidden.
        if (Objects.equals(item.getRecommend(), true)) {
            holder.setText(R.id.tvTopClassifyFlag, item.getRecommendText());
            holder.setVisible(R.id.flTopFlagBox, true);
        } else {
            holder.setGone(R.id.flTopFlagBox, true);
        }
        ImageView ivItemBg = (ImageView) holder.findView(R.id.ivItemBg);
        if (ivItemBg != null) {
            // Keep the URL so the image can be reloaded when the view is reattached
            ivItemBg.setTag(659865481, item.getUrl());
            // No placeholder or error drawable is set, so a slow or failed load leaves the view
            // empty.
            Glide.with(ivItemBg).load(item.getUrl()).into(ivItemBg);
        }
    }
}
