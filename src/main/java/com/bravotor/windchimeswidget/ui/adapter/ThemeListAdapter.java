/*
 * Fills a theme grid that mixes two row kinds from one list of ThemeData, using each item's item
 * type. Type 0 rows show a cover, VIP flag, author avatar, title, author name, like count and like
 * icon. Type 1 rows host a feed ad view inside a frame. convert stores the first cover URL as a
 * view tag and loads it at the measured size, or at fixed sizes when the view has not been
 * measured yet. onViewAttachedToWindow reloads from that tag and onViewDetachedFromWindow clears
 * the request. Implementing LoadMoreModule supplies a BaseLoadMoreModule for paging.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.ad.RoundCornerOutline;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetThemeListApi;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ThemeListAdapter extends BaseMultiItemQuickAdapter<GetThemeListApi.ThemeData, BaseViewHolder> implements LoadMoreModule {


    public ThemeListAdapter() {
        //itemType 与 layout 的绑定
        this.addItemType(0, R.layout.theme_item);
        this.addItemType(1, R.layout.adapter_widget_item_ad);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GetThemeListApi.ThemeData item) {
        // A null item leaves the recycled row exactly as it was.
        if (item == null) return;
        //两种类型布局填充
        if (holder.getItemViewType() == 0) {
            //内容
            holder.setVisible(R.id.ivVipFlag, item.isVip());
            ShapeableImageView imageView = holder.findView(R.id.ivThemeCover);
            if (imageView != null) {
                //封面图片显示
                if (item.getCoverList() != null && !item.getCoverList().isEmpty()) {
                    // Only the first comma-separated entry is used: "a.jpg,b.jpg" loads "a.jpg",
                    // and a value with no comma is used unchanged.
                    String coverList = item.getCoverList();
                    // 多张封面时只取第一张
                    if (coverList.contains(",")) {
                        coverList = coverList.split(",")[0];
                    }
                    // The same tag key must be read in onViewAttachedToWindow, which reloads the
                    // cover from this value.
                    imageView.setTag(659125481, coverList);

                    // Measured sizes are 0 before the view's first layout pass. Each side falls
                    // back on its own, so 300 by 0 loads at width 300 with the base_dp_270 height.
                    int currentWidth = imageView.getMeasuredWidth();// 获取测量宽度
                    int currentHeight = imageView.getMeasuredHeight();
                    Log.i("测试图片缩放", "主题1宽：" + currentWidth + "，高：" + currentHeight);
                    //兼容测量为0的情况
                    currentWidth = currentWidth > 0 ? currentWidth : (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_143);
                    currentHeight = currentHeight > 0 ? currentHeight : (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_270);

                    // override makes Glide decode at exactly these sizes; the placeholder and the
                    // error image are the same empty drawable.
                    Glide.with(imageView)
                            .load(coverList)
                            .override(currentWidth, currentHeight) // 设置加载尺寸
                            .placeholder(R.drawable.bg_theme_preview_empty)
                            .error(R.drawable.bg_theme_preview_empty)
                            .into(imageView);

                    // The corner radius comes from the base_dp_12 dimension. setClipToOutline is
                    // needed for the outline to actually clip the image.
                    float rect = imageView.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_12);
                    RoundCornerOutline viewOutlineProvider =
                            new RoundCornerOutline(rect);
                    imageView.setOutlineProvider(viewOutlineProvider);
                    imageView.setClipToOutline(true);


                } else {
                    // The tag is cleared because holders are reused; otherwise attaching this row
                    // would reload the previous item's cover. The clear also cancels a pending
                    // load before the empty drawable is set.
                    imageView.setTag(659125481, null);
                    Glide.with(imageView).clear(imageView);
                    imageView.setImageResource(R.drawable.bg_theme_preview_empty);
                }
            }
            //作者信息
            ShapeableImageView ivThemeHead = holder.findView(R.id.ivThemeHead);
            // The avatar is loaded only when the item has a head URL.
            if (ivThemeHead != null) {
                if (item.getHeadUrl() != null) {
                    Glide.with(ivThemeHead).load(item.getHeadUrl()).into(ivThemeHead);
                }

            }
            // A null title or author becomes "" and null likes count as 0, so a reused row never
            // keeps the old text.
            holder.setText(R.id.tvThemeTitle, item.getTitle() == null ? "" : item.getTitle());
            holder.setText(R.id.tvThemeAuthor, item.getAuthorName() == null ? "" : item.getAuthorName());
            holder.setText(R.id.tvThemeLike, WallpaperUtils.formatCount(item.getLikes() == null ? 0 : item.getLikes()));

            // ivThemeLike is used without a null check, so every type 0 layout must contain it; a
            // null liked flag shows the "no" icon.
            ImageView ivTheme = holder.findView(R.id.ivThemeLike);
            if (item.getLiked() != null && item.getLiked()) {
                ivTheme.setImageResource(R.drawable.theme_like_icon_yes);
            } else {
                ivTheme.setImageResource(R.drawable.theme_like_icon_no);
            }

        } else if (holder.getItemViewType() == 1) {
            // 广告
            FrameLayout rlBoxLayer = (FrameLayout) holder.findView(R.id.flBoxLayer);
            // An ad row with no ad object leaves its frame untouched. Otherwise the ad is rendered
            // on every bind before its view is read.
            if (item.getTtFeedAd() != null) {
                // 渲染广告
                item.getTtFeedAd().render();
                // The frame is emptied first so that a reused ad row never shows two ad views.
                if (rlBoxLayer != null) {
                    rlBoxLayer.removeAllViews(); // 清除缓存视图
                    // 获取广告视图
                    View adView = item.getTtFeedAd().getAdView();
                    if (adView != null) {
                        // A view can have only one parent, and addView throws
                        // IllegalStateException for a view still attached elsewhere. That happens
                        // when the same ad is bound into another holder, so it is detached first.
                        ViewParent parent = adView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(adView);
                        }
                        // 添加到自定义容器
                        rlBoxLayer.addView(adView);
                    }
                }
            }


        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //加载图片处理
        ImageView imageView = holder.findView(R.id.ivThemeCover);
        // Ad rows have no ivThemeCover, so findView returns null and they are skipped.
        if (imageView != null) {
            String picUrl = (String) imageView.getTag(659125481);
            // An empty tag means the item had no cover, and returning keeps the empty drawable
            // convert set.
            if (TextUtils.isEmpty(picUrl)) return;
            // Sizes are measured again because the view may have been laid out since convert ran,
            // with the same per-side fallback.
            int currentWidth = imageView.getMeasuredWidth();// 获取测量宽度
            int currentHeight = imageView.getMeasuredHeight();
            Log.i("测试图片缩放", "主题2宽：" + currentWidth + "，高：" + currentHeight);
            //兼容测量为0的情况
            currentWidth = currentWidth > 0 ? currentWidth : (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_143);
            currentHeight = currentHeight > 0 ? currentHeight : (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_270);

            Glide.with(imageView)
                    .load(picUrl)
                    .override(currentWidth, currentHeight) // 设置加载尺寸
                    .placeholder(R.drawable.bg_theme_preview_empty)
                    .error(R.drawable.bg_theme_preview_empty)
                    .into(imageView);
        }

    }


    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ImageView imageView = (ImageView) holder.findView(R.id.ivThemeCover);
        if (imageView != null) {
            // Clearing on detach frees the cover while the row is off screen; attach reloads it
            // from the tag.
            Glide.with(imageView).clear(imageView);
        }

    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // The quick adapter library calls this to build the load-more module attached to this
        // adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
