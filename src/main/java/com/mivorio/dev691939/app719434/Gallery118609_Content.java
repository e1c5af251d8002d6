/*
 * Shows one gallery's photos in a swipeable pager, one viewer fragment per page, and lets the user
 * toggle captions, share a photo or set it as the wallpaper. Each page's file, title and caption
 * come from parallel string-array resources, and the file names point into the app's assets. The
 * adapter keeps a weak reference per position, so a caption toggle can reach pages that are
 * already built, and captionsVisible is saved and restored across recreation. Setting a wallpaper
 * first passes checkStoragePermission, then exports the asset to the public Pictures folder, finds
 * or adds its MediaStore row and offers a "set as" chooser, with WallpaperManager as a last
 * resort. wallpaperPending connects a direct WallpaperManager call to the wallpaper-changed
 * receiver, which shows the success toast.
 */
package com.mivorio.dev691939.app719434;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Gallery118609_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {
    /**
     * Static, so every instance of this activity shares one ad setting; shouldShowAd asks it with
     * the "none" key.
     */
    private static MivorioActivity.AdSettings adConfig = new MivorioActivity.AdSettings();

    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager pager;

    /**
     * Set to 2 by checkStoragePermission and passed to requestPermissions from the rationale
     * dialog, so the answer arrives in onRequestPermissionsResult under case 2.
     */
    private int permissionRequestCode;

    int currentPosition = -1;

    /**
     * Decides whether onCreate jumps to the page given by the "index_position" intent extra.
     */
    private boolean restorePosition = true;
    /**
     * Starts true only when WallpaperSupport.isSupported() returns true; the menu entries and
     * setWallpaper all check this flag.
     */
    private boolean wallpaperEnabled = WallpaperSupport.isSupported();
    /**
     * Gates the share menu entries and createShareIntent.
     */
    private boolean shareEnabled = true;
    /**
     * Gates the captions options item; captionsVisible also takes its first value from it.
     */
    private boolean captionsAvailable = true;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only listens while the activity
     * exists.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangedReceiver();
    /**
     * Set true just before a direct WallpaperManager.setStream call and cleared on IOException or
     * once the receiver has shown its toast.
     */
    private boolean wallpaperPending = false;
    private boolean captionsVisible = captionsAvailable;

    /**
     * Null until onCreate creates it; getItem hands it to every fragment, so the adapter must not
     * build pages before onCreate sets it.
     */
    BitmapLoader photoSettings = null;

    private Uri exportImage(int index, boolean forWallpaper) {
        String fileName;
        String resFileName;
        String fileExt;
        File imageFile = null;
        Uri savedFileUri = null;

        String uriString = getPhotoPath(index);

        if (uriString != "") {
            Uri resImageUri = Uri.parse(uriString);
            if (resImageUri != null) {
                resFileName = resImageUri.getLastPathSegment();
                fileExt = resFileName.substring(resFileName.lastIndexOf("."));

                if (forWallpaper) {
                    if (resFileName == null || "".equals(resFileName)) {
                        fileName = "wallpaper";
                        fileExt = ".jpg";
                    } else {
                        fileName = "wallpaper";
                        fileExt = resFileName.substring(resFileName.lastIndexOf("."));
                    }
                } else {
                    if (resFileName == null || "".equals(resFileName)) {
                        fileName = "image";
                        fileExt = ".jpg";
                    } else {
                        fileName = resFileName;
                    }
                }

                File destinationDir;

                // getExternalStoragePublicDirectory exists only from API 8, so older releases
                // build the Pictures path by hand from the storage root.
                if(Build.VERSION.SDK_INT >= 8) {
                    destinationDir = new File(
                            Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES), File.separator +
                            "Wade Wilson Wallpaper Art");
                } else {
                    destinationDir = new File(Environment.getExternalStorageDirectory()
                            + File.separator + "Pictures" + File.separator +
                            "Wade Wilson Wallpaper Art");
                }

                // Creates the folder and any missing parents on the first export.
                if (!destinationDir.exists()) {
                    destinationDir.mkdirs();
                }

                String destinationPath = destinationDir.getAbsolutePath();

                if(destinationPath != null) {
                    destinationPath = uniqueFileUri(destinationPath, fileName, fileExt);
                }

                if (destinationPath != null) {
                    savedFileUri = Uri.parse(destinationPath);
                    if (savedFileUri != null) {
                        imageFile = new File(savedFileUri.getPath());
                    }
                }

                if (imageFile != null) {
                    try {
                        // An IOException from opening or copying is only printed, and the Uri is
                        // still returned; setWallpaper therefore checks that the file exists
                        // before adding it to MediaStore.
                        Gallery118609_Content.copyAsset(getResources().getAssets().openFd(uriString), imageFile);

                        // Lets the media scanner index the new file, so the MediaStore lookup in
                        // setWallpaper can find its row.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, savedFileUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return savedFileUri;
    }

    private static String uniqueFileUri(String destinationPath, String fileName, String fileExt) {
        String destinationFile = fileName + fileExt;
        File localFile = new File(destinationPath, destinationFile);

        int count = 0;
        while (localFile.exists()) {
            count++;
            destinationFile = fileName + count + fileExt;
            localFile = new File(destinationPath, destinationFile);
        }

        return "file://" + destinationPath + File.separator + destinationFile;
    }

    /**
     * Positions outside 0..count-1 are ignored, which lets onPageScrolled pass position + 1 on the
     * last page. It goes through the adapter's instantiateItem, which also refreshes the weak
     * reference for that position.
     */
    private void applyCaptionState(int position, boolean visible, boolean immediate) {
        if (position >= 0 && position < pagerAdapter.getCount()) {
            PhotoViewerFragment fragment = (PhotoViewerFragment)
                    pagerAdapter.instantiateItem(pager, position);

            if (fragment != null) {
                fragment.setCaptionsVisible(visible, immediate);
            }
        }
    }

    /**
     * Streams the asset into dst in 8 KB chunks through buffered streams and closes both in
     * finally. Errors are printed and then rethrown to the caller.
     */
    private static void copyAsset(AssetFileDescriptor src, File dst) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        try {
            byte[] buffer = new byte[8192];
            in = new BufferedInputStream(src.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(dst));

            int len;

            while((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch(IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if(in != null) {
                    in.close();
                }
                if(out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Returns null when sharing is off or the position has no photo. Otherwise it returns a
     * chooser around an ACTION_SEND intent whose stream is a content Uri made of the app's
     * provider authority followed by the asset path.
     */
    private Intent createShareIntent(int position) {
        Intent sharingIntent = null;

        if(shareEnabled) {
            if (shareEnabled) {
                sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("image/jpeg");

                String sharedFilePath = getPhotoPath(position);
                if (sharedFilePath != "") {
                    sharingIntent.putExtra(Intent.EXTRA_STREAM,
                            Uri.parse("content://com.mivorio.dev691939.app719434.provider.FileAssetProvider/" +
                                    sharedFilePath));
                } else {
                    sharingIntent = null;
                }
            }
            if(sharingIntent != null) {
                sharingIntent = Intent.createChooser(sharingIntent, getString(R.string.share_using));
            }
        }

        return sharingIntent;
    }

    /**
     * Builds the asset-relative path by putting the gallery folder prefix in front of the array
     * entry at position. An out-of-range position gives an empty string, which every caller here
     * treats as "no photo".
     */
    private String getPhotoPath(int position) {
        String path;
        String[] fileArray = this.getResources()
                .getStringArray(R.array.Gallery118609_photo_files);

        if(position >= 0 && position < fileArray.length &&
                fileArray[position] != "") {
            path =
                    "Gallery118609/gallery_719434_691939_118609/" + fileArray[position];
        } else {
            path = "";
        }
        return path;
    }

    /**
     * With the chooser route (API 9+ or a supported fallback), it exports the photo, resolves or
     * creates its MediaStore entry and starts an ACTION_ATTACH_DATA chooser. If no activity
     * handles that, it uses FallbackWallpaperSetter when available, or else streams the asset into
     * WallpaperManager. Older releases without fallback support go straight to WallpaperManager.
     */
    private void setWallpaper(int position) {
        Uri imageUri = null;

        if (wallpaperEnabled) {
            if (Build.VERSION.SDK_INT >= 9 || FallbackWallpaperSetter.isSupported()) {
                Intent chooser = null;
                if (wallpaperEnabled) {
                    String uriString = getPhotoPath(position);
                    if (uriString != "") {
                        // wallpaperEnabled is true inside this branch, so the export always uses
                        // the "wallpaper" file name.
                        Uri savedUri = exportImage(position, wallpaperEnabled);

                        File localFile = new File(savedUri.getPath());

                        String absolutePath = localFile.getAbsolutePath();

                        // Looks up an existing MediaStore row by absolute path; the row exists
                        // only once the scanner has indexed the exported file.
                        Cursor cursor = getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                new String[]{MediaStore.Images.Media._ID},
                                MediaStore.Images.Media.DATA + "=? ",
                                new String[]{absolutePath}, null);

                        if (cursor != null && cursor.moveToFirst()) {
                            int id = cursor.getInt(
                                    cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                            imageUri = Uri.withAppendedPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        } else if (localFile.exists()) {
                            // When no row exists yet but the file is on disk, it adds a row
                            // holding only the path so that a content Uri can be passed to the
                            // chooser.
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, absolutePath);

                            imageUri = getContentResolver().insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (imageUri != null) {
                            chooser = new Intent(Intent.ACTION_ATTACH_DATA);
                            chooser.setDataAndType(imageUri, "image/*");
                            chooser.putExtra("mimeType", "image/*");
                            chooser = Intent.createChooser(chooser,
                                    getString(R.string.set_as_chooser_title));
                            // The chooser is started in a new task.
                            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            String title = getString(R.string.Gallery118609_activity_title);

                            try {
                                startActivity(chooser);
                            } catch(ActivityNotFoundException e) {
                                if (FallbackWallpaperSetter.isAvailable()) {
                                    FallbackWallpaperSetter.launch(this);
                                } else {
                                    try {
                                        String uriString1 = getPhotoPath(position);
                                        if (uriString1 != "") {
                                            // Set before setStream so the wallpaper-changed
                                            // broadcast triggered by this call shows the success
                                            // toast.
                                            wallpaperPending = true;

                                            InputStream instr2 = getResources().getAssets().open(
                                                    uriString1);
                                            WallpaperManager wpm2 =
                                                    WallpaperManager.getInstance(this);
                                            try {
                                                wpm2.setStream(instr2);
                                            } finally {
                                                instr2.close();
                                            }

                                            String title1 = getString(R.string.Gallery118609_activity_title);
                                        }
                                    } catch (IOException e2) {
                                        wallpaperPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper,
                                                Toast.LENGTH_LONG).show();
                                    } catch (NullPointerException ex) {}
                                }
                            }
                        } else {
                            // The export wrote no file, so there is nothing to set.
                            Toast.makeText(this, R.string.failed_to_set_wallpaper,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                try {
                    String uriString = getPhotoPath(position);
                    if (uriString != "") {
                        // Same ordering as in the fallback branch: the flag must be set before the
                        // broadcast that setStream causes.
                        wallpaperPending = true;

                        InputStream instr = getResources().getAssets().open(uriString);
                        WallpaperManager wpm = WallpaperManager.getInstance(this);
                        try {
                            wpm.setStream(instr);
                        } finally {
                            instr.close();
                        }

                        String title = getString(R.string.Gallery118609_activity_title);
                    }
                } catch (IOException e) {
                    wallpaperPending = false;
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Resets the pager's active view before the newly selected page gets the current caption
        // state.
        pager.activeView = null;

        applyCaptionState(position, captionsVisible, false);
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While a drag is in progress both the page at position and the next one can be on screen,
        // so each gets the current caption state; on the last page the second call falls outside
        // the range check.
        applyCaptionState(position, captionsVisible, false);
        applyCaptionState(position + 1, captionsVisible, false);
    }

    @Override
    protected final boolean isDetailActivity() {
        return true;
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().
                getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityType() {
        return "Photo";
    }

    @Override
    protected final String getActivityTitle() {
        return this.getString(R.string.Gallery118609_activity_title);
    }

    @Override
    protected final boolean shouldShowAd() {
        return adConfig.shouldShow(this, "none");
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.photo_main);
    }

    @Override
    protected final int getThemeStyle() {
        // Replaces each unpinned detail style with its pinned counterpart and returns any other
        // style unchanged.
        int style = super.getThemeStyle();

        if (style == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            style = R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (style == R.style.DetailOverrides_UnpinnedNoImage) {
            style = R.style.DetailOverrides_PinnedNoImage;
        }

        return style;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result;
        // Group ids match the ones added in onCreateContextMenu: 1 starts the wallpaper flow, 3
        // shares, and 2 is consumed with no action.
        int index = pager.getCurrentItem();

        if(index != -1) {
            switch (item.getGroupId()) {
                case 1:
                    if (wallpaperEnabled) {
                        checkStoragePermission();
                    }
                    result = true;
                    break;
                case 2:
                    result = true;
                    break;
                case 3:
                    if (shareEnabled) {
                        Intent sharingIntent = createShareIntent(index);
                        if (sharingIntent != null) {
                            startActivity(sharingIntent);
                        }
                    }
                    result = true;
                    break;
                default:
                    result = super.onContextItemSelected(item);
                    break;
            }
        } else {
            result = super.onContextItemSelected(item);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caption state is read before the adapter is created because getItem passes
        // captionsVisible to each new fragment; the key defaults to true when it is missing.
        setupActionBar();

        if(savedInstanceState != null) {
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        } else {
            captionsVisible = captionsAvailable;
        }

        // Must come before the adapter is set, since getItem passes photoSettings to every page.
        photoSettings = BitmapLoader.create(this);

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        this.registerReceiver(wallpaperReceiver, intentFilter);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        pager = (PhotoViewPager) findViewById(R.id.pager);
        // A 16 dp gap between pages converted to pixels, so at a display density of 2.0 the margin
        // is 32 px.
        pager.setPageMargin(
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);

        if(restorePosition) {
            Bundle extras = getIntent().getExtras();
            int targetPosition;
            if(extras != null) {
                targetPosition = extras.getInt("index_position", -1);
            } else {
                targetPosition = -1;
            }
            if(targetPosition != -1) {
                // Jumps without smooth scrolling; -1 means no index extra was supplied.
                pager.setCurrentItem(targetPosition, false);
            }
        }

        AdBannerLoader.loadBanner(this, (LinearLayout)findViewById(R.id.contentAdLayout),
                AdConfig.AdPosition.CONTENT);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // Entries are added only for enabled features, under group ids 1 and 3, which
        // onContextItemSelected switches on.
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if(wallpaperEnabled) {
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (shareEnabled) {
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(
                R.menu.photo_viewer_options_menu, menu);

        // Removes inflated items for disabled features; share is added in code instead and always
        // shown in the action bar with its icon.
        if(menu != null) {
            if(!captionsAvailable) {
                menu.removeItem(R.id.captions);
            }
            if(!wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }

        if(shareEnabled) {
            MenuItem item = menu.add(0, R.id.share, 0,
                    R.string.options_menu_share);

            if(item != null) {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

                if (item != null) {
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    item.setIcon(R.drawable.ic_share_black_24dp);
                }
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        this.unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.share:
                startActivity(this.createShareIntent(pager.getCurrentItem()));
                break;
            case R.id.captions:
                // Flips the flag and applies it to the visible page with immediate true, then to
                // every other page still held through a live weak reference with immediate false.
                // Pages built later pick up the flag through getItem.
                captionsVisible = !captionsVisible;

                int currentItem = this.pager.getCurrentItem();

                applyCaptionState(currentItem, captionsVisible, true);

                for(int i = 0; i < pagerAdapter.getCount(); i++) {
                    PhotoViewerFragment fragment = null;
                    WeakReference<Fragment> fragmentRef = pagerAdapter.fragmentRefs.get(i);

                    if(fragmentRef != null) {
                        fragment = (PhotoViewerFragment) fragmentRef.get();
                    }

                    if(i != currentItem && fragment != null) {
                        fragment.setCaptionsVisible(captionsVisible, false);
                    }
                }
                break;
            case R.id.set_as_wallpaper:
                checkStoragePermission();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // Only a grant for the first requested permission continues to setWallpaper; a
                // denial or empty result does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setWallpaper(pager.getCurrentItem());
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the caption flag before super restores the fragments.
        if(savedInstanceState != null) {
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(outState != null) {
            // Stored under the key that onCreate and onRestoreInstanceState read back.
            outState.putBoolean("CaptionState", captionsVisible);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * A state-saving fragment adapter that also maps each position to a weak reference of its
     * fragment, so the activity can reach live pages without keeping discarded ones in memory.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap();

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Clears the reference but leaves its map entry; a later lookup then gets a reference
            // whose get returns null, which onOptionsItemSelected skips.
            super.destroyItem(container, position, object);

            WeakReference<Fragment> fragmentRef = fragmentRefs.get(position);

            if(fragmentRef != null) {
                fragmentRef.clear();
            }
        }

        @Override
        public final int getCount() {
            // Re-reads the file array on each call, so the page count is always the length of that
            // array.
            Resources res = getResources();
            String[] fileArray = res.getStringArray(R.array.Gallery118609_photo_files);
            return fileArray.length;
        }

        @Override
        public final Fragment getItem(int position) {
            // Indexes the file, title and caption arrays with the same position, so the title and
            // caption arrays need at least as many entries as the file array. The fragment gets
            // the caption flag as it stands at creation time.
            PhotoViewerFragment result = null;
            Resources res = getResources();
            if(res != null) {
                String[] fileArray = res.getStringArray(R.array.Gallery118609_photo_files);
                String[] titleArray = res.getStringArray(R.array.Gallery118609_photo_titles);
                String[] captionArray = res.getStringArray(R.array.Gallery118609_photo_captions);

                if(fileArray != null && titleArray != null && captionArray != null) {
                    result = PhotoViewerFragment.newInstance(
                            "Gallery118609/gallery_719434_691939_118609/" + fileArray[position],
                            titleArray[position], captionArray[position], captionsVisible,
                            photoSettings);
                }
            }
            return result;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // Super returns the existing fragment for the position or builds one through getItem;
            // either way the map is pointed at it, and the reference it replaces is cleared first.
            Object object = super.instantiateItem(container, position);
            if(object != null) {
                PhotoViewerFragment fragment = (PhotoViewerFragment) object;
                WeakReference<Fragment> fragmentRef = fragmentRefs.get(position);

                if (fragmentRef != null) {

                    fragmentRef.clear();
                }

                fragmentRefs.put(position, new WeakReference<>(fragment));
            }

            return object;
        }
    }

    /**
     * If write access is already granted, it sets the current page as wallpaper at once. Otherwise
     * it requests the permission, showing a rationale dialog first when the system asks for one,
     * and onRequestPermissionsResult continues under request code 2. Both request paths use code
     * 2.
     */
    private void checkStoragePermission() {
        permissionRequestCode = 2;
        if (checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.


                String message = getString(R.string.file_save_permission_request);

                DialogInterface.OnClickListener clickListener =
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        Gallery118609_Content.this.requestPermissions(
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                permissionRequestCode);
                                        break;
                                }
                            }
                        };

                new android.support.v7.app.AlertDialog.Builder(this)
                        .b(message)
                        .a(clickListener)
                        .b(clickListener)
                        .a().show();
            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
        } else {
            setWallpaper(pager.getCurrentItem());
        }
    }

    /**
     * Shows the success toast only for wallpaper changes this activity made through
     * WallpaperManager. The chooser route never sets wallpaperPending, so changes made there or by
     * other apps show nothing.
     */
    private final class WallpaperChangedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if(wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }
}
