/*
 * Lists touch-wallpaper thumbnails with titles, mixed with feed-ad cells, and supports load-more
 * paging through BaseLoadMoreModule. In convert, each wallpaper cell gets a rounded outline, a VIP
 * badge and a title. Glide loads the item's front thumbnail URL at the view's measured size, or at
 * fixed dimensions before layout. convert writes that URL into a view tag. Attaching a cell to the
 * window reloads the image from the tag, and detaching it clears the Glide request. Ad cells
 * render their ad and move its single view into the cell's container.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetTouchWallpaperListApi;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.sla.ServiceUtils;

@SuppressLint("NonConstantResourceId")
public class WallpaperTouchImageAdapter extends BaseMultiItemQuickAdapter implements LoadMoreModule {

    public WallpaperTouchImageAdapter() {
        // Type 0 is the wallpaper cell, type 1 the feed-ad cell; registered here because
        // addItemType is only reachable from the adapter itself.
        addItemType(0, R.layout.wallpaper_item);
        addItemType(1, R.layout.adapter_widget_item_ad);
    }


    /**
     * LoadMoreModule has the adapter supply its own module. A BaseLoadMoreModule bound to the
     * given adapter enables load-more paging for this list.
     */
    @NotNull
    @Override
    public final BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public final void convert(@NotNull BaseViewHolder holder, Object obj) {
        // Items of both view types are cast to WallpaperTouchDataDTO, so any other item class
        // throws ClassCastException on bind.
        GetTouchWallpaperListApi.WallpaperTouchDataDTO data = (GetTouchWallpaperListApi.WallpaperTouchDataDTO)obj;
        if (Integer.valueOf(holder.getItemViewType()).equals(0)){
            // A null isVip compares unequal to true, so the badge is hidden rather than unboxing
            // null.
            boolean isVip = Objects.equals(data.getIsVip(), true);
            holder.setVisible(R.id.ivVipFlag, isVip);
            ImageView imageView = holder.findView(R.id.imageView);
            if (imageView != null) {
                // The radius comes from base_dp_10 in pixels, truncated by the cast, and is
                // applied as a rounded outline on the image view.
                int gl = (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_10);
                ServiceUtils.setRoundedOutline(gl,imageView);
                // The front thumbnail URL is stored under the same integer key that
                // onViewAttachedToWindow reads. Changing one key without the other stops the
                // reload.
                imageView.setTag(659125481, data.getFrontMinUrl());

                // Before the first layout pass the measured size is 0, so the base_dp_97 by
                // base_dp_201 dimensions are used. override() then decodes the image at that size.
                int imgWidth = imageView.getMeasuredWidth();
                int imgHeight = imageView.getMeasuredHeight();
                Log.i("测试图片缩放","壁纸1宽："+imgWidth+"，高："+imgHeight);
                if (imgWidth <= 0){
                    imgWidth = (int)getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_97);
                }
                if (imgHeight <= 0){
                    imgHeight = (int)getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_201);
                }
                Glide.with(imageView).load(data.getFrontMinUrl()).override(imgWidth, imgHeight).placeholder(R.drawable.bg_wallpaper_preview_empty).error(R.drawable.bg_wallpaper_preview_empty).into(imageView);

            }
            //标题
            holder.setText(R.id.tvTitle,data.getTitle());
        }else  if (Integer.valueOf(holder.getItemViewType()).equals(1)){
            // One ad view instance belongs to the item and may still be inside another cell from
            // an earlier bind.
            FrameLayout flBoxLayer = holder.findView(R.id.flBoxLayer);
            if (data!=null && data.getTtFeedAd()!=null){
                data.getTtFeedAd().render();
                // Emptying the container first keeps it at a single ad child, even if the recycled
                // cell held another ad.
                if (flBoxLayer != null) {
                    flBoxLayer.removeAllViews();// 确保移除旧的广告视图
                    View adView = data.getTtFeedAd().getAdView();
                    if (adView != null) {
                        // 先从原父布局中移除广告 View
                        ViewParent parent = adView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(adView);
                        }
                        // addView throws IllegalStateException when the view already has a parent,
                        // which is why the view is detached from its old parent above.
                        flBoxLayer.addView(adView);
                    }
                }
            }
        }
    }

    /**
     * This is called for both cell types. Without an imageView, or without a stored tag, nothing
     * is loaded.
     */
    @Override
    public final void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 按标签中保存的地址重新加载图片
        ImageView imageView = holder.findView(R.id.imageView);
        if (imageView != null ) {
            // onViewDetachedFromWindow cleared this view's image, and a cached view can reattach
            // without a new convert call. The stored tag is what brings the image back.
            String imageTag = (String) imageView.getTag(659125481);
            if (TextUtils.isEmpty(imageTag)){
                return;
            }

            // Sizing follows the same fallback as convert, so the reloaded image matches the first
            // load.
            int imgWidth = imageView.getMeasuredWidth();
            int imgHeight = imageView.getMeasuredHeight();
            Log.i("测试图片缩放","壁纸2宽："+imgWidth+"，高："+imgHeight);
            if (imgWidth <= 0){
                imgWidth = (int)getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_97);
            }
            if (imgHeight <= 0){
                imgHeight = (int)getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_201);
            }
            Glide.with(imageView).load(imageTag).override(imgWidth, imgHeight).placeholder(R.drawable.bg_wallpaper_preview_empty).error(R.drawable.bg_wallpaper_preview_empty).into(imageView);
        }



    }


    /**
     * All holders here are BaseViewHolder instances. This overload casts and delegates so the
     * tag-based reload above runs.
     */
    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        onViewAttachedToWindow((BaseViewHolder) holder);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);

        ImageView imageView = viewHolder.findView(R.id.imageView);
        if (imageView != null) {
            // Clearing cancels any in-flight request and releases the image, while the tag is kept
            // so the next attach can load it again.
            Glide.with(imageView).clear(imageView);
        }
    }
}
