/*
 * Binds widget configurations into list cells that show the widget name, a preview image and a
 * selection flag. The preview source comes from getPreviewImgPath. An empty path gives a
 * transparent placeholder; a path starting with "http" is loaded as a URL with CENTER_INSIDE
 * scaling; anything else is loaded as a local File. Failed loads fall back to the placeholder.
 * Taps on the box layer and the selection flag are registered as child clicks.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;

import java.io.File;

public class MyWidgetListItemAdapter extends BaseQuickAdapter<WidgetConfigDO, BaseViewHolder> {

    public MyWidgetListItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.flBoxLayer,
                R.id.ivSelectFlag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WidgetConfigDO item) {
        //标题
        holder.setText(R.id.tvItemTitle, item.getWidgetName());

        //预览图
        ImageView previewImg = holder.findView(R.id.ivItemPreviewImg);
        if (previewImg != null) {
            String previewPath = item.getPreviewImgPath();
            if (TextUtils.isEmpty(previewPath)) {
                Glide.with(previewImg).load(R.drawable.bg_transparent).into(previewImg);
            } else {
                //网络图片
                if (previewPath.startsWith("http")) {
                    previewImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    Glide.with(previewImg).load(previewPath).error(R.drawable.bg_transparent).into(previewImg);
                } else {
                    //本地图片
                    File file = new File(previewPath);
                    Glide.with(previewImg).load(file).error(R.drawable.bg_transparent).into(previewImg);
                }
            }
        }

        //是否选中状态
        holder.setVisible(R.id.ivSelectFlag, true);
    }
}
