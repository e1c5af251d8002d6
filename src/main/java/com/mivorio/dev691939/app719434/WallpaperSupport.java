package com.mivorio.dev691939.app719434;

import android.os.Build;

/**
 * The wallpaper support layer for devices older than Android 2.0, which have no WallpaperManager.
 */
final class WallpaperSupport {
    static boolean isSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR;
    }
}
