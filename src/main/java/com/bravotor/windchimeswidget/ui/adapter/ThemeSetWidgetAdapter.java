/*
 * Binds one widget entry of a theme into a list cell: its name, its description, a preview image
 * and two action buttons. Both buttons get a ThemeWidgetClickListener built from this adapter and
 * the holder, with index 0 for the add-to-desk button and 1 for the edit button. The entry itself
 * is not handed to the listener.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetThemeDetailApi;
import com.bravotor.windchimeswidget.ui.dialog.ThemeApplyHelper;

import org.jetbrains.annotations.NotNull;

import app.wallpaper.listener.ThemeWidgetClickListener;

@SuppressLint("NonConstantResourceId")
public class ThemeSetWidgetAdapter extends BaseQuickAdapter<GetThemeDetailApi.WidgetList, BaseViewHolder> {

    public ThemeApplyHelper widgetDialog;
    public ThemeSetWidgetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final void convert(@NotNull BaseViewHolder helper, GetThemeDetailApi.WidgetList widgetList) {
        // A null entry writes nothing, so a recycled row keeps its previous content.
        if (widgetList != null){
            //底部设置主题
            if (!TextUtils.isEmpty(widgetList.getName())){
                helper.setText(R.id.tvWidgetName, widgetList.getName());
            }
            //描述
            if (widgetList.getWidgetDes()!=null && !TextUtils.isEmpty(widgetList.getWidgetDes())){
                helper.setText(R.id.tvWidgetDes, widgetList.getWidgetDes());
            }
            //图片
            if (!TextUtils.isEmpty(widgetList.getPreviewUrl())){
                // Glide.with(view) ties the request to the fragment or activity hosting the view,
                // so the load is dropped when that host is destroyed.
                ImageView widgetImg = helper.findView(R.id.addWidgetImg);
                Glide.with(widgetImg).load(widgetList.getPreviewUrl()).into(widgetImg);
            }
            //监听
            helper.findView(R.id.addToDeskBt).setOnClickListener(new ThemeWidgetClickListener(this, helper, 0));
            helper.findView(R.id.editWidgetBt).setOnClickListener(new ThemeWidgetClickListener(this, helper, 1));


        }
    }
}
