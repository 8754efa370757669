package app.ads.gdt;

import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollActivity;

/**
 * The wallpaper scroll page as the host of its reward-to-unlock ad; ServiceUtils mode 10 reads
 * its activity.
 */
public final class WallpaperScrollHost {
    /**
     * One host belongs to one page; the field is set once.
     */
    public final WallPaperScrollActivity activity;

    public WallpaperScrollHost(WallPaperScrollActivity activity) {
        this.activity = activity;
    }
}
