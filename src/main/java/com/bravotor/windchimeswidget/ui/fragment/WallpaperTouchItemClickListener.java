/*
 * Handles load-more, span size and item taps for the touch wallpaper grid. Load-more asks for the
 * page after startOffset, and span size is read from each row's DTO. A tap looks up a saved config
 * for the item's id in the local database. With no record, the touch wallpaper screen gets the
 * remote image URLs. With a record, it gets the saved top and bottom paths from the record's JSON
 * plus the row id.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;
import com.bravotor.windchimeswidget.data.net.api.GetTouchWallpaperListApi;
import com.bravotor.windchimeswidget.ui.activity.WallpaperTouchActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import listener.SpanSizeProvider;

public final class WallpaperTouchItemClickListener implements OnLoadMoreListener, SpanSizeProvider, OnItemClickListener {
    public final WallpaperTouchCategoryItemFragment fragment;
    public WallpaperTouchItemClickListener(WallpaperTouchCategoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // startOffset holds the last page number that returned data, as set by
        // WallpaperTouchLoadCallback.
        fragment.fetchWallpaperList(fragment.startOffset + 1);
    }

    /**
     * Every adapter row, placeholders included, must be a WallpaperTouchDataDTO.
     */
    @Override
    public int getSpanSize(int position) {
        return ((GetTouchWallpaperListApi.WallpaperTouchDataDTO) fragment.wallpaperAdapter.getData().get(position)).getSpanSize();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetTouchWallpaperListApi.WallpaperTouchDataDTO data = (GetTouchWallpaperListApi.WallpaperTouchDataDTO) adapter.getData().get(position);
        // Only whether a record exists decides the branch, and its save path is parsed only in the
        // second branch.
        final WallpaperConfigDO configDO = MyAppDatabase.getInstance().getWallpaperConfigHelper().getRecordForConfigId(data.getId());
        //表无数据需要下载
        if (configDO==null) {
            // The front min URL serves as the preview, the front URL as the top image and the back
            // URL as the bottom image.
            Intent intent = new Intent(fragment.getContext(), WallpaperTouchActivity.class);
            intent.putExtra("id", data.getId());
            intent.putExtra("previewImgPath",data.getFrontMinUrl());
            intent.putExtra("topImgPath",data.getFrontUrl());
            intent.putExtra("bottomImgPath",data.getBackUrl());
            fragment.startActivity(intent);
        } else {
            //已-本地
            Gson gson = new Gson();
            // savePath must be a JSON object with string members topPath and bottomPath. A missing
            // member makes get return null, and getAsString then throws.
            JsonObject jsonObject = gson.fromJson(configDO.getSavePath(), JsonObject.class);
            Intent intent = new Intent(fragment.getContext(), WallpaperTouchActivity.class);
            intent.putExtra("id", configDO.getConfigId());
            // rowsId passes the database row id along with the config id, and only this branch
            // sets it.
            intent.putExtra("rowsId",configDO.getId());
            // The saved top image is also used as the preview.
            intent.putExtra("previewImgPath", jsonObject.get("topPath").getAsString());
            intent.putExtra("topImgPath", jsonObject.get("topPath").getAsString());
            intent.putExtra("bottomImgPath", jsonObject.get("bottomPath").getAsString());
            fragment.startActivity(intent);
        }
    }
}
