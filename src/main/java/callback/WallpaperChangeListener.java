package callback;

/**
 * Told when the system wallpaper changed (registered with WallpaperChangeNotifier).
 */
public interface WallpaperChangeListener {
    /**
     * Each registered listener is called once per notifyChanged.
     */
    void onWallpaperChanged();
}
