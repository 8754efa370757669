/*
 * Settles the like state after the live-wallpaper like request ends, writing to the same item and
 * holder views the click listener changed. On failure it inverts the item's flag again, undoing
 * the flip made at click time, and redraws. On success it takes the server's value and redraws
 * only when that value differs from the local flag. Both paths assume the flag still holds the
 * value set when the user tapped.
 */
package app.wallpaper.listener;

import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi.WallpaperDataDTO;
import com.bravotor.windchimeswidget.data.net.api.LiveWallpaperLikeApi;
import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;

public final class LiveLikeCallback
        implements LiveWallpaperLikeApi.WallpaperLikeCallback{
    public final ScrollWallpaperHolder holder;
    public final WallpaperDataDTO wallpaper;

    public LiveLikeCallback(ScrollWallpaperHolder holder, WallpaperDataDTO wallpaper){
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
        // A null result from the server is treated as not liked.
        if (isLiked != null && isLiked) {
            liked = true;
        } else {
            liked = false;
        }

        WallpaperDataDTO item = this.wallpaper;
        // Comparing before writing skips the view and count update when the server agrees. For
        // example, local true and server true leaves everything as it is.
        if (liked != (item.getLiked()).booleanValue()) {
            ScrollWallpaperHolder likeHolder = this.holder;
            ScrollWallpaperHolder.updateLikeView(liked, false, likeHolder.likeAnimation, likeHolder.likeIconStatic);
            ScrollWallpaperHolder.updateLikeCount(liked, this.wallpaper, likeHolder.likeCountText);
            item.setLiked(liked);
        }

    }
}
