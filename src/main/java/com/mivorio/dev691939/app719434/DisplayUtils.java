/*
 * Converts density-independent pixels to whole pixels using the display's density.
 */
package com.mivorio.dev691939.app719434;

import android.content.Context;

final class DisplayUtils {
    static int dpToPx(Context context, float dp) {
        // Math.round picks the nearest whole pixel: 3 dp at density 1.5 is 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
