/*
 * Keeps every banner slot empty: loadBanner clears whatever views the layout holds and hides it,
 * whatever activity or position is passed, and refreshBanners does nothing.
 */
package com.mivorio.dev691939.app719434;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service's banners: no ad network here, so a banner slot stays empty and
 * out of sight.
 */
final class AdBannerLoader {
    static void loadBanner(Activity activity, LinearLayout layout, AdConfig.AdPosition position) {
        layout.removeAllViews();
        // GONE rather than INVISIBLE, so the empty slot takes no room in its parent layout.
        layout.setVisibility(View.GONE);
    }

    /** No banner is shown, so there is none to refresh. */
    static void refreshBanners() {
    }
}
