/*
 * Starts setting one wallpaper from a scrolling wallpaper page, with the mode choosing the target.
 * Each mode stores the item, its image URL and its video URL on the WallPaperScrollActivity
 * reached through the holder's listener, and sets the activity's counter for that mode. For VIP
 * users it then sets the home screen (0), sets the lock screen (1), or downloads (any other mode);
 * other users are sent to VIP payment instead. Nothing happens when the holder has no listener.
 */
package app.wallpaper.listener;

import android.view.View;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi.WallpaperDataDTO;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollActivity;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollRef;
import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;

public final class WallpaperSetClickListener
        implements View.OnClickListener {

    /**
     * 0 and 1 pick the home and lock screen. Any other value takes the default branch, which sets
     * counter 2 and downloads.
     */
    public final int mode;
    public final ScrollWallpaperHolder holder;
    public final WallpaperDataDTO wallpaper;

    public WallpaperSetClickListener(final ScrollWallpaperHolder holder, WallpaperDataDTO wallpaper, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            default:
                WallPaperScrollRef ref = this.holder.listener;
                if (ref != null) {
                    WallPaperScrollActivity activity = ref.activity;
                    // The bitmap is cleared only when a different item is chosen. A repeat tap on
                    // the same wallpaper keeps the bitmap the activity already holds, while
                    // switching items drops the old one.
                    if (activity.selectedWallpaper != this.wallpaper) {
                        activity.wallpaperBitmap = null;
                    }
                    // These fields are written before the VIP check, so they are set even when the
                    // user is sent to payment.
                    activity.selectedWallpaper = this.wallpaper;
                    activity.imageUrl = this.wallpaper.getUrl();
                    activity.filePath = this.wallpaper.getVideoUrl();
                    // Counter 2 marks this download path, next to the 1 and 0 used by the other
                    // two cases.
                    activity.counter = 2;
                    if (MyBaseConfig.isVipUser()) {
                        activity.downloadWallpaper();
                    } else {
                        WallPaperScrollActivity.openVipPay(activity);
                    }
                }

                // The return is required because default comes first in the switch; without it,
                // control would fall through into case 1.
                return;
            case 1:
                ref = this.holder.listener;
                if (ref != null) {
                    WallPaperScrollActivity activity = ref.activity;
                    if (activity.selectedWallpaper != this.wallpaper) {
                        activity.wallpaperBitmap = null;
                    }
                    activity.selectedWallpaper = this.wallpaper;
                    activity.imageUrl = this.wallpaper.getUrl();
                    activity.filePath = this.wallpaper.getVideoUrl();
                    // Counter 1 pairs with setLockScreenWallpaper; counter 0 pairs with setHomeWallpaper
                    // below.
                    activity.counter = 1;
                    if (MyBaseConfig.isVipUser()) {
                        WallPaperScrollActivity.setLockScreenWallpaper(activity);
                    } else {
                        WallPaperScrollActivity.openVipPay(activity);
                    }
                }

                // The return stops fall-through into case 0.
                return;
            case 0:
                ref = this.holder.listener;
                if (ref != null) {
                    WallPaperScrollActivity activity = ref.activity;
                    // The check compares references, so a distinct item with equal contents still
                    // clears the bitmap.
                    if (activity.selectedWallpaper != wallpaper) {
                        activity.wallpaperBitmap = null;
                    }
                    activity.selectedWallpaper = wallpaper;
                    activity.imageUrl = wallpaper.getUrl();
                    activity.filePath = wallpaper.getVideoUrl();
                    activity.counter = 0;
                    if (MyBaseConfig.isVipUser()) {
                        WallPaperScrollActivity.setHomeWallpaper(activity);
                    } else {
                        WallPaperScrollActivity.openVipPay(activity);
                    }
                }

        }
    }
}
