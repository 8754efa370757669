/*
 * Binds FontVO items to font thumbnails that show download state: position 0 is a fixed "none"
 * placeholder, and every other row loads previewUrl through Glide with an overlay picked from
 * filePath and downloadProgress. An existing file at filePath counts as downloaded whatever the
 * progress; otherwise -1 shows a retry icon, 0 shows the download icon, and any other value shows
 * the progress ring. FontDownloadListener writes those two fields and reports -1, the progress, or
 * 100 by font name.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.utils.FontVO;

import java.io.File;

// 复用于下载图片的布局
public final class DownloadImageLayerAdapter extends BaseQuickAdapter<FontVO, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; it only switches the background between the select
     * border and transparent.
     */
    public int selectedPosition;

    public DownloadImageLayerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, FontVO item) {
        LinearLayout flLayerBox = holder.findView(R.id.flBoxLayer);
        // 根据选择状态更改背景样式
        if (flLayerBox != null) {
            if (holder.getAbsoluteAdapterPosition() == selectedPosition) {
                flLayerBox.setBackgroundResource(R.drawable.bg_layers_select_border);
            } else {
                flLayerBox.setBackgroundResource(R.drawable.bg_transparent);
            }
        }
        ImageView ivLayerImage = holder.findView(R.id.ivLayerImage);

        // Position 0 never reads the item's fields, so its FontVO content does not matter.
        if (holder.getAbsoluteAdapterPosition() == 0) {
            holder.setVisible(R.id.ivLayerImage, true);
            holder.setGone(R.id.ivLayerDownload, true);
            holder.setGone(R.id.proRing, true);
            if (ivLayerImage != null) {
                ivLayerImage.setImageResource(R.drawable.icon_adapter_layers_not_select);
            }
        } else {
            holder.setVisible(R.id.ivLayerImage, true);
            if (ivLayerImage != null) {
                // The file's existence is checked on each bind, so deleting the file returns the
                // row to the not-downloaded look; for example filePath set, file missing and
                // progress 100 falls through to the ring branch showing 100.
                if (!TextUtils.isEmpty(item.filePath) && new File(item.filePath).exists()) {
                    // 加载完毕
                    ivLayerImage.setAlpha(1f);
                    Glide.with(ivLayerImage)
                            .load(item.previewUrl)
                            .into(ivLayerImage);
                    holder.setGone(R.id.ivLayerDownload, true);
                    holder.setGone(R.id.proRing, true);
                } else {
                    // -1 is the value FontDownloadListener reports on failure.
                    if (item.downloadProgress == -1) {
                        // 加载失败
                        ivLayerImage.setAlpha(0.5f);
                        Glide.with(ivLayerImage)
                                .load(item.previewUrl)
                                .into(ivLayerImage);
                        holder.setVisible(R.id.ivLayerDownload, true);
                        holder.setGone(R.id.proRing, true);
                        holder.setImageResource(R.id.ivLayerDownload, R.drawable.icon_refresh_items);
                    } else if (item.downloadProgress == 0) {
                        // 默认状态 未初始化下载状态
                        ivLayerImage.setAlpha(0.5f);
                        Glide.with(ivLayerImage)
                                .load(item.previewUrl)
                                .into(ivLayerImage);
                        holder.setVisible(R.id.ivLayerDownload, true);
                        holder.setGone(R.id.proRing, true);
                    } else {
                        // 等待下载中
                        ivLayerImage.setAlpha(0.5f);
                        Glide.with(ivLayerImage)
                                .load(item.previewUrl)
                                .into(ivLayerImage);
                        holder.setGone(R.id.ivLayerDownload, true);
                        holder.setVisible(R.id.proRing, true);
                        ProgressBar proRing = holder.findView(R.id.proRing);
                        if (proRing != null) {
                            proRing.setProgress(item.downloadProgress);
                        }
                    }
                }
            }
        }
    }
}
