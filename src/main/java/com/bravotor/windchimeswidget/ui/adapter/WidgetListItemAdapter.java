/*
 * Binds a list that mixes several row kinds, and each item's own type picks the layout registered
 * in the constructor. convert fills each holder according to that type. It clears a container for
 * type 0, shows a name, preview image and flag for types 4, 6 and 9, mounts an item-owned ad view
 * for type -1, and shows an optional title for type -2. For preview rows, the image URL is stored
 * as a view tag under a fixed key. onViewDetachedFromWindow then cancels the Glide load, and
 * onViewAttachedToWindow reads the tag back to start it again, so a view scrolled away and back
 * shows its image again.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;

import java.util.Objects;

public class WidgetListItemAdapter
        extends BaseMultiItemQuickAdapter<GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO, BaseViewHolder> {

    /**
     * Registers a layout for each supported item type. A row whose item reports a type not listed
     * here has no layout to inflate.
     */
    public WidgetListItemAdapter() {
        super();
        this.addItemType(
                -2, R.layout.adapter_widget_item_title);
        this.addItemType(
                -1, R.layout.adapter_widget_item_ad);
        this.addItemType(
                0, R.layout.adapter_widget_item_placeholding);
        this.addItemType(
                4, R.layout.adapter_widget_item_row_4);
        this.addItemType(
                6, R.layout.adapter_widget_item_row_6);
        this.addItemType(
                9, R.layout.adapter_widget_item_row_9);
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the preview-row layouts contain this image view. Title, ad and placeholder holders
        // get null here, and the reload is skipped.
        ImageView ivItemPreviewImg = holder.findView(R.id.ivItemPreviewImg);
        String previewUrl = ivItemPreviewImg == null ?
                null :
                (String) ivItemPreviewImg.getTag(
                        639165482);
        // The tag key must match the one set in convert, or nothing is reloaded. An empty or
        // missing URL also skips the load.
        if (!TextUtils.isEmpty(previewUrl)) {
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the image is decoded at its
            // source size and then center-cropped into the view.
            RequestBuilder centerCrop = Glide.with(ivItemPreviewImg)
                    .load(previewUrl)
                    .override(
                            Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .centerCrop();
            // The same drawable serves as placeholder and error image, so a pending load and a
            // failed load look the same.
            centerCrop = (RequestBuilder) centerCrop.placeholder(
                    R.drawable.bg_widget_preview_empty);
            centerCrop = (RequestBuilder) centerCrop.error(R.drawable.bg_widget_preview_empty);
            centerCrop.into(ivItemPreviewImg);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the target cancels any running request and releases its resource. The URL tag
        // stays set, so a later attach can restart the load.
        ImageView holder2 = (ImageView) holder.findView(R.id.ivItemPreviewImg);
        if (holder2 != null) {
            Glide.with(holder2).clear(holder2);
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO item) {
        final GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO item2 = item;
        // The placeholder layout must hold a LinearLayout with this id, or the cast fails.
        // Clearing it drops any children left from an earlier bind of a recycled holder.
        if (Integer.valueOf(holder.getItemViewType()).equals(0)) {
            final ViewGroup flBoxLayer = ((LinearLayout) holder.findView(R.id.flBoxLayer));
            if (flBoxLayer != null) {
                flBoxLayer.removeAllViews();
            }
        } else if (Integer.valueOf(holder.getItemViewType()).equals(4) || Integer.valueOf(holder.getItemViewType()).equals(6) ||
                Integer.valueOf(holder.getItemViewType()).equals(9)) {
            holder.setText(R.id.tvItemTitle, item2.getName());
            ImageView ivItemPreviewImg = (ImageView) holder.findView(R.id.ivItemPreviewImg);
            if (ivItemPreviewImg != null) {
                // Keep the URL so the image can be reloaded when the view is reattached
                ivItemPreviewImg.setTag(639165482, item2.getPreviewUrl());
                RequestBuilder centerCrop = Glide.with(ivItemPreviewImg)
                        .load(item2.getPreviewUrl())
                        .override(
                                Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .centerCrop();
                centerCrop = (RequestBuilder) centerCrop.placeholder(
                        R.drawable.bg_widget_preview_empty);
                centerCrop = (RequestBuilder) centerCrop.error(R.drawable.bg_widget_preview_empty);
                centerCrop.into(ivItemPreviewImg);
            }
            // Objects.equals with true treats a null flag as false. Non-VIP rows use GONE rather
            // than INVISIBLE, so the flag takes no space.
            if (Objects.equals(item2.getIsVip(), true)) {
                holder.setVisible(R.id.ivVipFlag, true);
            } else {
                holder.setGone(R.id.ivVipFlag, true);
            }
        } else if (Integer.valueOf(holder.getItemViewType()).equals(-1)) {
            // In the ad layout the same id is a FrameLayout, unlike the LinearLayout in the
            // placeholder layout.
            final FrameLayout flBoxLayer2 = ((FrameLayout) holder.findView(R.id.flBoxLayer));
            if (item2 != null) {
                if (item2.getTtFeedAd() != null) {
                    // render() is called on every bind before the view is fetched.
                    item2.getTtFeedAd().render();
                    if (flBoxLayer2 != null) {
                        // A recycled holder may still hold another item's ad, so the box is
                        // emptied first.
                        flBoxLayer2.removeAllViews();
                        View adView = item2.getTtFeedAd().getAdView();
                        if (adView != null) {
                            // A view can have only one parent. If the ad view is still attached to
                            // an earlier holder's box, addView would throw an
                            // IllegalStateException, so it is detached first.
                            ViewParent parent = adView.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView(adView);
                            }
                            //将feedView添加到需要展示的ViewGroup中
                            flBoxLayer2.addView(adView);
                        }
                    }
                }
            }
        } else if (Integer.valueOf(holder.getItemViewType()).equals(-2)) {
            // An empty or null title hides the text view entirely instead of showing a blank line.
            if (TextUtils.isEmpty(item2.getTitle())) {
                holder.setGone(R.id.tvItemTitle, true);
            } else {
                holder.setVisible(R.id.tvItemTitle, true);
                holder.setText(R.id.tvItemTitle, item2.getTitle());
            }
        }
    }
}
