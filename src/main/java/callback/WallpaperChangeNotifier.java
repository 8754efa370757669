/*
 * Keeps one app-wide list of wallpaper listeners and calls each in list order when notifyChanged
 * runs.
 */
package callback;

import java.util.ArrayList;

/**
 * The listeners told of system wallpaper changes; WallpaperChangeReceiver calls notifyChanged.
 */
public final class WallpaperChangeNotifier {
    public static final WallpaperChangeNotifier INSTANCE = new WallpaperChangeNotifier();

    public final ArrayList<WallpaperChangeListener> listeners = new ArrayList<>();

    private WallpaperChangeNotifier() {
    }

    public void notifyChanged() {
        // Loops over a copy, so a listener may add or remove entries of listeners during its call
        // without a ConcurrentModificationException.
        for (WallpaperChangeListener listener : new ArrayList<>(listeners)) {
            listener.onWallpaperChanged();
        }
    }
}
