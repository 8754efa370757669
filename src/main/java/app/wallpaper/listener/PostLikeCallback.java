/*
 * Settles the like state after the post-wallpaper like request ends, writing to the item and
 * holder views the click listener changed. A failure inverts the item's flag again, undoing the
 * flip made at click time, and redraws the icon and count. A success takes the server's value and
 * updates the views and flag only when that value differs from what is shown.
 */
package app.wallpaper.listener;

import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi.WallpaperDataDTO;
import com.bravotor.windchimeswidget.data.net.api.PostWallpaperLikeApi;
import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;

public final class PostLikeCallback
        implements PostWallpaperLikeApi.WallpaperLikeCallback {
    public final ScrollWallpaperHolder holder;
    public final WallpaperDataDTO wallpaper;

    public PostLikeCallback(ScrollWallpaperHolder holder, WallpaperDataDTO wallpaper){
        this.holder = holder;
        this.wallpaper = wallpaper;
    }

    public void onFailure(String msg) {
        WallpaperDataDTO item = this.wallpaper;
        boolean wasLiked = item.getLiked();
        boolean liked = !wasLiked;
        item.setLiked(liked);
        ScrollWallpaperHolder likeHolder = this.holder;
        ScrollWallpaperHolder.updateLikeView(liked, false, likeHolder.likeAnimation, likeHolder.likeIconStatic);
        ScrollWallpaperHolder.updateLikeCount(liked, this.wallpaper, likeHolder.likeCountText);
    }

    public void onSuccess(Boolean isLiked) {
        boolean liked;
        // A null server value is read as not liked.
        if (isLiked != null && isLiked) {
            liked = true;
        } else {
            liked = false;
        }

        WallpaperDataDTO item = this.wallpaper;
        // When the server matches the local flag, nothing is redrawn. For example, local false and
        // server false makes no change to the count.
        if (liked != (item.getLiked()).booleanValue()) {
            ScrollWallpaperHolder likeHolder = this.holder;
            ScrollWallpaperHolder.updateLikeView(liked, false, likeHolder.likeAnimation, likeHolder.likeIconStatic);
            ScrollWallpaperHolder.updateLikeCount(liked, this.wallpaper, likeHolder.likeCountText);
            item.setLiked(liked);
        }

    }
}
