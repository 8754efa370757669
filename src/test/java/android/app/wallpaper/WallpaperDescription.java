// Stand-in for Android 16's WallpaperDescription, which Robolectric 4.18.1's ShadowWallpaperManager names but SDK 35 lacks.
package android.app.wallpaper;

/**
 * It must keep this package and exact name, since the type is looked up by that name.
 */
public final class WallpaperDescription {
}
