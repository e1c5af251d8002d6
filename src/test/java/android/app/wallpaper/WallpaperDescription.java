package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in
 * a method signature, so WallpaperManager cannot load on SDK 35 without it.
 */
public final class WallpaperDescription {
}
