/*
 * Starts the launcher's activity with Robolectric and polls the main looper until the pager's
 * current page has a drawable on its photo view; all tests in this folder launch through these
 * helpers.
 */
package com.mivorio.dev691939.app719434;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Starts the screen as the launcher does and waits for what it loads on its own threads. */
final class Screens {
    /** The launcher's intent for this app, resolved through the package manager. */
    static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the activity that the intent names, up to resumed and visible. */
    static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        // The class name comes from the resolved component. If there is no launcher entry,
        // getComponent is null and this throws; asSubclass throws if the class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().visible();
    }

    /** Runs the main looper until the current page shows its photo; returns that page. */
    static View awaitPhoto(Activity activity) throws InterruptedException {
        PhotoViewPager pager = activity.findViewById(R.id.pager);
        // 1500 rounds with a 10 ms sleep give the load at least about 15 seconds before failing.
        // Idle applies results posted back to the main thread, and the sleep lets worker threads
        // run.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View page = currentPage(pager);
            if (page != null && ((ImageView) page.findViewById(R.id.photo)).getDrawable() != null) {
                return page;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("photo did not load");
    }

    static View currentPage(PhotoViewPager pager) {
        // Assumes the pager lives in the gallery screen. The page reads as null until its fragment
        // exists, and again after its weak reference is cleared.
        Gallery118609_Content screen = (Gallery118609_Content) pager.getContext();
        java.lang.ref.WeakReference<android.support.v4.app.Fragment> ref =
                screen.pagerAdapter.fragmentRefs.get(pager.getCurrentItem());
        return ref == null || ref.get() == null ? null : ref.get().getView();
    }
}
