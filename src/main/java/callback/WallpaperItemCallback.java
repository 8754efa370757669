package callback;

/**
 * Handles a tap on a theme wallpaper's set button; target is the ThemeSetWallpaperDialog that
 * applies the wallpaper.
 */
public final class WallpaperItemCallback {
    /**
     * This is held as a plain Object, so a user must cast it to the dialog.
     */
    public final Object target;

    public WallpaperItemCallback(Object target) {
        this.target = target;
    }
}
