/*
 * Two static handlers that act on the activity and return true, so the caller treats the item as
 * handled.
 */
package com.mivorio.dev691939.app719434;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * The options items every screen shares: Up and About.
 */
final class ShareHelper {
    /** This app's screens have no parent screen, so Up closes the screen. */
    static boolean navigateUp(AppCompatActivity activity) {
        activity.finish();
        return true;
    }

    static boolean showAbout(AppCompatActivity activity) {
        // The OK button has a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.about)
                .setMessage(R.string.about_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }
}
