/*
 * Launches the photo screen from the launcher intent before every test and waits until page 0
 * shows its photo. The tests then drive paging, the captions toggle and its survival across
 * recreation, the long-press menu, the action bar, and the frame's theme, analytics and banner.
 * Pages are reached through the adapter's weak fragment references, so only pages the pager still
 * keeps can be inspected. Any step that creates a page is followed by awaitPhoto or a looper idle
 * before its views are read.
 */
package com.mivorio.dev691939.app719434;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The viewer's jobs, driven on the screen started from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
    /**
     * Kept as the controller rather than only the activity, so a test can recreate the screen or
     * move it through pause and stop.
     */
    private ActivityController<? extends Activity> controller;
    private Gallery118609_Content screen;

    @Before
    public void launch() throws Exception {
        // The events collection is static and so outlives a single test; clearing it before the
        // launch leaves only this launch's entries for the analytics checks.
        com.flurry.android.a.events.clear();
        controller = Screens.launch(Screens.launchIntent());
        screen = (Gallery118609_Content) controller.get();
        Screens.awaitPhoto(screen);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private View page(int position) {
        // Assumes the page's fragment still exists. A null or cleared weak reference makes this
        // throw a NullPointerException, which is why tests read far pages only after paging to or
        // near them.
        return screen.pagerAdapter.fragmentRefs.get(position).get().getView();
    }

    private static int captionVisibility(View page) {
        return page.findViewById(R.id.caption_panel).getVisibility();
    }

    @Test
    public void indexPositionExtraOpensThatPhoto() throws Exception {
        // Positions count from 0, so 2 is the third photo; this second activity is launched on its
        // own and leaves the screen from launch() untouched.
        Intent intent = Screens.launchIntent().putExtra("index_position", 2);
        Activity other = Screens.launch(intent).get();
        View page = Screens.awaitPhoto(other);

        assertEquals("Green Triangle", text(page, R.id.title));
        assertEquals("A green triangle on pale green.", text(page, R.id.caption));
    }

    @Test
    public void aPageMadeAnewTakesItsPhotoFromTheCache() throws Exception {
        // Jumping from 0 to 2 without smooth scrolling moves page 0 out of the range the pager
        // keeps, and the assertion below checks that its fragment reference was cleared.
        screen.pager.setCurrentItem(2, false);
        Screens.awaitPhoto(screen);
        assertNull(screen.pagerAdapter.fragmentRefs.get(0).get());

        screen.pager.setCurrentItem(0, false);
        // Runs page 0's fragment transaction now. No idle or awaitPhoto follows, so the drawable
        // must already be on the view when the fragment is made rather than set by a later
        // background load, and the view is expected to carry no tag.
        screen.getSupportFragmentManager().executePendingTransactions();
        ImageView photo = page(0).findViewById(R.id.photo);
        assertNotNull(photo.getDrawable());
        assertNull(photo.getTag());
    }

    @Test
    public void pagingShowsThatPagesPhotoAndClearsTheActiveView() throws Exception {
        screen.pager.activeView = page(0);
        screen.pager.setCurrentItem(1, false);
        View page = Screens.awaitPhoto(screen);

        assertNull(screen.pager.activeView);
        assertEquals("Blue Square", text(page, R.id.title));
        assertEquals("A blue square on pale blue.", text(page, R.id.caption));
    }

    @Test
    public void captionsItemHidesAndShowsCaptionsAndTheStateSurvivesRecreation() throws Exception {
        // Right after the toggle, the current page's panel is still visible while the offscreen
        // page 1 is already gone; only after a second of looper time, enough for the hide to
        // finish, is page 0 gone too.
        shadowOf(screen).clickMenuItem(R.id.captions);
        assertEquals(View.VISIBLE, captionVisibility(page(0)));
        assertEquals(View.GONE, captionVisibility(page(1)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, captionVisibility(page(0)));

        // Page 2 is created after captions were hidden, so it must start hidden from the shared
        // setting rather than from a toggle it received.
        screen.pager.setCurrentItem(2, false);
        Screens.awaitPhoto(screen);
        assertEquals(View.GONE, captionVisibility(page(2)));

        // Recreation goes through save and restore and yields a new activity instance, so the
        // field is reassigned before further use.
        controller.recreate();
        screen = (Gallery118609_Content) controller.get();
        Screens.awaitPhoto(screen);
        assertEquals(View.GONE, captionVisibility(page(2)));
        // The cache key is the asset folder plus the file name at index 2 of the same string array
        // the screen reads.
        String restoredPath = "Gallery118609/gallery_719434_691939_118609/"
                + screen.getResources().getStringArray(R.array.Gallery118609_photo_files)[2];
        assertTrue(screen.photoSettings.cache.contains(restoredPath));

        shadowOf(screen).clickMenuItem(R.id.captions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, captionVisibility(page(2)));
        assertEquals(View.VISIBLE, captionVisibility(page(1)));
    }

    @Test
    public void longPressOnThePhotoOpensItsContextMenu() {
        assertTrue(page(0).findViewById(R.id.photo).performLongClick());

        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) menu).getListView();
        assertEquals("Photo", shadowOf(menu).getTitle().toString());
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("Set as wallpaper", items.getAdapter().getItem(0).toString());
        assertEquals("Share", items.getAdapter().getItem(1).toString());
    }

    @Test
    public void homeGoesUpAndAboutShowsTheAppsAbout() {
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        Menu menu = shadowOf(screen).getOptionsMenu();
        assertEquals("About", menu.findItem(R.id.about).getTitle().toString());

        shadowOf(screen).clickMenuItem(R.id.about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(about).getMessage().toString().startsWith("Wallpaper Art 1.0"));

        // Home finishes the screen instead of starting another activity, so isFinishing becomes
        // true.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenFrameHasPinnedThemeAnalyticsSessionAndHiddenBanner() {
        assertEquals(R.style.DetailOverrides_PinnedNoImage, screen.getThemeResId());
        assertTrue(com.flurry.android.a.events.contains(
                "app_launch {package_name=com.mivorio.dev691939.app719434}"));
        assertTrue(com.flurry.android.a.events.stream().anyMatch(
                e -> e.startsWith("page_view") && e.contains("activity_type=Photo")));
        View banner = screen.findViewById(R.id.contentAdLayout);
        assertEquals(View.GONE, banner.getVisibility());

        controller.pause().stop();
        assertTrue(!com.flurry.android.a.a());
    }
}
