/*
 * Moves playback between pages of WallPaperScrollActivity's list when a scroll settles.
 * activity.pendingId stores the adapter position bound last, with -1 meaning none. When the first
 * fully visible position differs from it, the old holder's player is stopped, released and
 * cleared, and the new holder is bound to its entry in wallpaperList.
 */
package com.bravotor.windchimeswidget.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;
import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;

/**
 * WallPaperScrollActivity 的列表滚动监听：停止滚动时释放上一项的播放器并绑定当前完整可见项。
 */
public final class WallPaperScrollListener extends RecyclerView.OnScrollListener {

    public final WallPaperScrollActivity activity;

    public WallPaperScrollListener(WallPaperScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstCompletelyVisiblePosition =
                    activity.pagerLayoutManager.findFirstCompletelyVisibleItemPosition();
            // -1 means no item is fully visible, for example while two pages share the screen.
            // Skipping a position equal to pendingId keeps a settle on the same page from
            // rebinding it.
            if (firstCompletelyVisiblePosition != -1
                    && firstCompletelyVisiblePosition != activity.pendingId) {
                if (activity.pendingId != -1) {
                    ScrollWallpaperHolder holder =
                            (ScrollWallpaperHolder) recyclerView.findViewHolderForAdapterPosition(
                                    activity.pendingId);
                    // The holder is null if the old page has already left the RecyclerView, and
                    // its player is then not released here.
                    if (holder != null && holder.mediaPlayer != null) {
                        holder.mediaPlayer.stop();
                        holder.mediaPlayer.release();
                        holder.mediaPlayer = null;
                    }
                }
                activity.pendingId = firstCompletelyVisiblePosition;
                ScrollWallpaperHolder holder =
                        (ScrollWallpaperHolder) recyclerView.findViewHolderForAdapterPosition(
                                firstCompletelyVisiblePosition);
                if (holder != null) {
                    holder.bindWallpaper(
                            (GetWallpaperListApi.WallpaperDataDTO) activity.wallpaperList.get(
                                    firstCompletelyVisiblePosition));
                }
            }
        }
    }
}
