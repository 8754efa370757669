/*
 * Handles a tap on a wallpaper's like control by updating the screen first and the server second.
 * It flips the item's liked flag and redraws the icon and count straight away, then sends the
 * request through one of two like APIs, chosen by the holder's view type. The callback built here
 * gets the same holder and item, so it can undo or correct the flip when the reply arrives.
 */
package app.wallpaper.listener;

import android.view.View;

import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi.WallpaperDataDTO;
import com.bravotor.windchimeswidget.data.net.api.LiveWallpaperLikeApi;
import com.bravotor.windchimeswidget.data.net.api.PostWallpaperLikeApi;
import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;

public final class LikeClickListener implements View.OnClickListener {
    public final ScrollWallpaperHolder holder;
    public final WallpaperDataDTO wallpaper;
    public final long wallpaperId;

    public LikeClickListener(
            final ScrollWallpaperHolder holder,
            final WallpaperDataDTO wallpaper,
            long wallpaperId
    ) {
        this.holder = holder;
        this.wallpaper = wallpaper;
        this.wallpaperId = wallpaperId;
    }


    public final void onClick(View it) {
        ScrollWallpaperHolder likeHolder = this.holder;
        WallpaperDataDTO item = wallpaper;

        boolean wasLiked;
        // A null liked flag counts as not liked, so the first tap on an item with no recorded
        // state turns the like on.
        if (item.getLiked() != null && item.getLiked()) {
            wasLiked = true;
        } else {
            wasLiked = false;
        }

        boolean liked = !wasLiked;
        item.setLiked(liked);
        // Passes true as the second flag here, while both callbacks pass false when they redraw.
        ScrollWallpaperHolder.updateLikeView(liked, true, likeHolder.likeAnimation, likeHolder.likeIconStatic);
        ScrollWallpaperHolder.updateLikeCount(liked, wallpaper, likeHolder.likeCountText);
        long wallpaperId = this.wallpaperId;

        // View type 1 uses the post-wallpaper API; any other value uses the live-wallpaper API.
        if (likeHolder.viewType == 1) {
            PostWallpaperLikeApi.fetchWallpaperLike(wallpaperId, new PostLikeCallback(likeHolder, wallpaper));
        } else {
            LiveWallpaperLikeApi.fetchWallpaperLike(wallpaperId, new LiveLikeCallback(likeHolder, wallpaper));
        }

    }
}
