/*
 * Reports true from ECLAIR up, the same test FallbackWallpaperSetter.isSupported makes.
 */
package com.mivorio.dev691939.app719434;

import android.os.Build;

/**
 * Whether the device can set a wallpaper from the app: WallpaperManager came with Android 2.0.
 */
final class WallpaperSupport {
    static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }
}
