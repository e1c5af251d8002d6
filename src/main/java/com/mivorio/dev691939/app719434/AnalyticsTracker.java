/*
 * Builds maps tagged with the package name and passes them, with the name "page_view" or
 * "banner_ad", to com.flurry.android.a.a; endSession calls com.flurry.android.a.b instead. Each
 * call is made only when com.flurry.android.a.a() returns true, and isAnalyticsEnabled returns
 * that same result.
 */
package com.mivorio.dev691939.app719434;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker {

    public static void trackPageView(String activityType) {
        if (com.flurry.android.a.a()) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("package_name", "com.mivorio.dev691939.app719434");
            // A null or empty activity type is left out of the map rather than put in as a blank
            // value.
            if (activityType != null && !activityType.equals("")) {
                params.put("activity_type", activityType);
            }
            com.flurry.android.a.a("page_view", params);
        }
    }

    public static boolean isAnalyticsEnabled() {
        return com.flurry.android.a.a();
    }

    public static void endSession() {
        if (com.flurry.android.a.a()) {
            com.flurry.android.a.b();
        }
    }

    public static void trackBannerAd() {
        if (com.flurry.android.a.a()) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("package_name", "com.mivorio.dev691939.app719434");
            com.flurry.android.a.a("banner_ad", params);
        }
    }
}
