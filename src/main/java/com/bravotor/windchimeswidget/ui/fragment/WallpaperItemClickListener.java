/*
 * Acts as the static wallpaper grid's load-more, span-size and item-click handler, each reading
 * the fragment's adapter and paging state. Load-more requests the page after currentPage, and span
 * size comes from each row's DTO. A tap opens the scrolling wallpaper screen with the tapped item,
 * the category id and the category type.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import listener.SpanSizeProvider;

public final class WallpaperItemClickListener implements OnLoadMoreListener, SpanSizeProvider, OnItemClickListener {

    public final WallpaperCategoryItemFragment fragment;
    public WallpaperItemClickListener(WallpaperCategoryItemFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadMore() {
        // currentPage is set by the load callbacks only after a non-empty page arrives.
        fragment.fetchWallpapers(fragment.currentPage + 1);
    }
    @Override
    public int getSpanSize(int position) {
        // Every adapter row, placeholders included, must be a WallpaperDataDTO for this cast to
        // succeed.
        return ((GetWallpaperListApi.WallpaperDataDTO) fragment.adapter.getData().get(position)).getSpanSize();
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetWallpaperListApi.WallpaperDataDTO data = (GetWallpaperListApi.WallpaperDataDTO) adapter.getData().get(position);
        Intent intent = new Intent(fragment.getContext(), WallPaperScrollActivity.class);
        intent.putExtra("widgetClassifyId", fragment.categoryId);
        // The DTO is passed whole as an extra, which requires it to be Serializable or Parcelable.
        intent.putExtra("selectItemData",data);
        intent.putExtra("type", fragment.categoryType);
        fragment.startActivity(intent);
    }
}
