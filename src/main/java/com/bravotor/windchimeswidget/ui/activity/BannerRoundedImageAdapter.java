/*
 * Binds each banner entry, a string handed straight to Glide as the image source, into the banner
 * holder's image view, rounding the corners of the loaded picture.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bravotor.lib_base.R;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner 自定义圆角图片适配器
 */
public final class BannerRoundedImageAdapter extends BannerImageAdapter<String> {
    public BannerRoundedImageAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        ImageView imageView = holder.imageView;
        // FIT_CENTER keeps the whole picture visible. The rounding is a Glide bitmap transform, so
        // the corners curve on the image itself, not on the view bounds. getDimension already
        // returns pixels for the current density, and the int cast drops any fraction.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        //通过Glide加载图片
        Glide.with(holder.itemView)
                .load(data)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) imageView.getResources().getDimension(R.dimen.base_dp_9))))
                .into(imageView);
    }
}
