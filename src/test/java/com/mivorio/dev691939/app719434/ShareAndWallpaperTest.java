/*
 * Launches the gallery screen with page 0 showing and drives share and set-as-wallpaper from its
 * options menu and long-press menu. Sharing must wrap a content URI that the app's provider
 * serves. Set-as-wallpaper must copy the photo into public pictures storage, register it with
 * MediaStore and offer a "Set as" chooser. Further tests cover the storage permission and its
 * rationale dialog, a taken file name, and the case where no app can take the chooser.
 */
package com.mivorio.dev691939.app719434;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Share and set-as-wallpaper, started from the running screen's menus. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndWallpaperTest {
    /**
     * The asset behind page 0, the page shown after launch, so every action here works on this
     * file.
     */
    private static final String PHOTO = "Gallery118609/gallery_719434_691939_118609/red_circle.jpg";
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private Gallery118609_Content screen;
    private ShadowActivity shadow;

    @Before
    public void launch() throws Exception {
        screen = (Gallery118609_Content) Screens.launch(Screens.launchIntent()).get();
        Screens.awaitPhoto(screen);
        shadow = shadowOf(screen);
    }

    /**
     * The folder the export writes into; tests read exported files here and pre-create names in
     * it.
     */
    private File wallpaperDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Wade Wilson Wallpaper Art");
    }

    private void grantStorage() {
        // Granting on the application's shadow makes the permission check pass, so the wallpaper
        // action goes straight to exporting.
        shadowOf(screen.getApplication()).grantPermissions(STORAGE);
    }

    private static byte[] read(InputStream in) throws Exception {
        // The try-with-resources closes the stream it was handed, so callers pass freshly opened
        // streams and need no cleanup of their own.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void shareItemAndContextEntryStartAChooserAroundTheProvidersUri() {
        MenuItem share = shadow.getOptionsMenu().findItem(R.id.share);
        assertEquals("Share", share.getTitle().toString());
        assertTrue(share.getIcon() != null);

        // The options item and context entry 1 (Share) must each start a chooser whose inner send
        // intent carries the same stream URI.
        shadow.clickMenuItem(R.id.share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The URI is the provider's authority followed by the asset path as it is.
        assertEquals(Uri.parse("content://com.mivorio.dev691939.app719434.provider.FileAssetProvider/" + PHOTO),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.photo).performLongClick();
        ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(entries).performItemClick(1);
        Intent fromMenu = shadow.getNextStartedActivity();
        assertEquals(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM),
                fromMenu.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void providerServesTheSharedAssetAndRefusesOtherPaths() throws Exception {
        ContentResolver resolver = screen.getContentResolver();
        Uri shared = Uri.parse("content://com.mivorio.dev691939.app719434.provider.FileAssetProvider/" + PHOTO);

        assertEquals("image/jpeg", resolver.getType(shared));
        // The provider must return the asset's exact bytes and the JPEG type.
        assertArrayEquals(read(screen.getAssets().open(PHOTO)), read(resolver.openInputStream(shared)));
        try {
            // A path that climbs out with ".." must be refused with FileNotFoundException; fail()
            // runs only if a stream comes back.
            resolver.openInputStream(Uri.withAppendedPath(shared, "../missing.jpg"));
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void wallpaperItemExportsThePhotoAndStartsTheSetAsChooser() throws Exception {
        grantStorage();
        shadow.clickMenuItem(R.id.set_as_wallpaper);

        // With no file of that name yet, the export takes the plain name wallpaper.jpg.
        File exported = new File(wallpaperDir(), "wallpaper.jpg");
        assertArrayEquals(read(screen.getAssets().open(PHOTO)), read(new java.io.FileInputStream(exported)));
        // The first MediaStore insert must record the exported file's absolute path in the DATA
        // column.
        assertEquals(exported.getAbsolutePath(), shadowOf(screen.getContentResolver()).getInsertStatements()
                .get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals("Set as", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries FLAG_ACTIVITY_NEW_TASK, and its inner attach-data intent points at
        // an item under the external images content URI rather than at the file.
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertTrue(attach.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }

    @Test
    public void wallpaperAsksForStorageAndGoesOnOnlyWhenGranted() {
        screen.findViewById(R.id.photo).performLongClick();
        // Entry 0 is Set as wallpaper. Without the permission it requests storage with request
        // code 2, and the results below are fed back with that same code.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);
        // Drains whatever was started so far, so the null after the denied result reflects only
        // that result.
        shadow.getNextStartedActivity();

        screen.onRequestPermissionsResult(2, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadow.getNextStartedActivity());

        screen.onRequestPermissionsResult(2, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void rationaleDialogAsksOnlyFromItsPositiveButton() {
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        shadow.clickMenuItem(R.id.set_as_wallpaper);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(rationale).getMessage().toString().startsWith("The photo is saved"));
        assertNull(shadow.getLastRequestedPermission());

        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listeners through a message posted to the main looper,
        // so it is idled before each check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getLastRequestedPermission());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);
    }

    @Test
    public void aTakenNameGetsANumber() throws Exception {
        grantStorage();
        // An empty wallpaper.jpg already holds the plain name, so the export must pick
        // wallpaper1.jpg; a nonzero length shows the photo was written there.
        wallpaperDir().mkdirs();
        assertTrue(new File(wallpaperDir(), "wallpaper.jpg").createNewFile());

        shadow.clickMenuItem(R.id.set_as_wallpaper);
        assertTrue(new File(wallpaperDir(), "wallpaper1.jpg").length() > 0);
    }

    @Test
    public void withNoAppForTheChooserThePhotoGoesToWallpaperManagerAndTheChangeIsToastedOnce() {
        grantStorage();
        // A change broadcast sent before any wallpaper action must show no toast.
        screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The chooser therefore cannot start, and the photo must be set
        // through WallpaperManager directly, as the system bitmap check shows.
        shadowOf(screen.getApplication()).checkActivities(true);
        shadow.clickMenuItem(R.id.set_as_wallpaper);
        assertNull(shadow.getNextStartedActivity());
        assertTrue(shadowOf(android.app.WallpaperManager.getInstance(screen)).getBitmap(
                android.app.WallpaperManager.FLAG_SYSTEM) != null);

        // Two change broadcasts after one set must yield exactly one toast.
        screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    }
}
