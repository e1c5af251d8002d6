/*
 * Static helpers shared by activities: one finds a Context's position in the activity_000_classes
 * string array, and the other passes options-menu items to ShareHelper.
 */
package com.mivorio.dev691939.app719434;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

final class ActivityHelper {
    static int getActivityIndex(Context context) {
        final String[] activities = context.getResources().getStringArray(R.array.activity_000_classes);
        final String id = context.getClass().getName();
        final String prefix = context.getPackageName() + ".";
        // Each entry gets the package name and a dot prepended, then is compared with the runtime
        // class name; if nothing matches, the result is -1.
        for (int i = 0, n = activities.length; i < n; i++) {
            if (id.equals(prefix + activities[i])) return i;
        }
        return -1;
    }

    /**
     * Handle main options menu
     */

    static boolean handleOptionsItem(final AppCompatActivity activity, final MenuItem item) {
        // Home and about return ShareHelper's result, and any other id returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                return ShareHelper.navigateUp(activity);
            case R.id.about:
                return ShareHelper.showAbout(activity);
            default:
                return false;
        }
    }
}
