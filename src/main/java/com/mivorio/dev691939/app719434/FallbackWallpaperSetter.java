/*
 * Decides by API level whether the system wallpaper picker may be used, and opens that picker
 * through a chooser.
 */
package com.mivorio.dev691939.app719434;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

/**
 * Falls back to the system's wallpaper picker where no app takes the "set as" chooser. The picker
 * takes pictures from the device's gallery, which keeps the exported photo, up to Android 4.3;
 * later devices get the photo through WallpaperManager instead.
 */
final class FallbackWallpaperSetter {
    /** The picker came with Android 2.0. */
    static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }

    static boolean isAvailable() {
        // Both bounds must hold: from ECLAIR up, and strictly below KITKAT, so a KITKAT or later
        // device gets false here even though isSupported is true.
        return isSupported() && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    static void launch(Activity activity) {
        // With a null title the chooser shows the system's default title and lists every app that
        // answers ACTION_SET_WALLPAPER.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null));
    }
}
