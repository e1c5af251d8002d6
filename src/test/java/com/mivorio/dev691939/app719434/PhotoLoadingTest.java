/*
 * Checks the photo loading rules under Robolectric: BitmapLoader calls back on the main thread and
 * serves later requests for the same path from its cache; BitmapDecoder samples down to static
 * size limits that MaxTextureSizeLinearLayout records while drawing; and the two targets draw only
 * into a view still tagged with their path. runWorker lets posted callbacks run, and clearLimits
 * resets the static limits after each test.
 */
package com.mivorio.dev691939.app719434;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the viewer's photo loading rests on: loader, cache, sampling and targets. */
@RunWith(RobolectricTestRunner.class)
public class PhotoLoadingTest {
    /**
     * The tests expect this asset decoded 480 pixels wide and, under a 200 limit, sampled to 120
     * by 80.
     */
    private static final String PHOTO = "Gallery118609/gallery_719434_691939_118609/red_circle.jpg";
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearLimits() {
        // The limits are static and the sampling test raises them through the layout, so they go
        // back to 0 after every test; with 0 the photo decodes at full size.
        BitmapDecoder.maxWidth = 0;
        BitmapDecoder.maxHeight = 0;
    }

    private static void runWorker(List<?> until) throws InterruptedException {
        // Polls up to 1500 times 10 ms, about 15 seconds, idling the paused main looper each time
        // so callbacks posted to it are delivered; it stops once the list is non-empty and never
        // fails itself, leaving that to the asserts after it.
        for (int i = 0; i < 1500 && until.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loaderCallsBackOnTheMainThreadThenServesTheCacheAtOnce() throws Exception {
        BitmapLoader loader = BitmapLoader.create(context);
        List<Thread> callbackThreads = new ArrayList<>();

        // The first load misses the cache and returns null; the callback comes later, on the main
        // thread.
        assertNull(loader.loadBitmap(PHOTO, drawable -> callbackThreads.add(Thread.currentThread())));
        runWorker(callbackThreads);
        assertEquals(Looper.getMainLooper().getThread(), callbackThreads.get(0));

        // The second load hits the cache: the drawable comes back directly, 480 wide, and its
        // callback is never called, so the list still holds one entry.
        BitmapDrawable cached = loader.loadBitmap(PHOTO, drawable -> callbackThreads.add(Thread.currentThread()));
        assertEquals(480, cached.getBitmap().getWidth());
        assertEquals(1, callbackThreads.size());
    }

    @Test
    public void aMissingAssetNeverCallsBack() throws Exception {
        BitmapLoader loader = BitmapLoader.create(context);
        List<BitmapDrawable> loaded = new ArrayList<>();

        List<BitmapDrawable> after = new ArrayList<>();
        // A missing asset returns null and never calls back, yet the photo requested after it
        // still arrives.
        assertNull(loader.loadBitmap("Gallery118609/missing.jpg", loaded::add));
        loader.loadBitmap(PHOTO, after::add);
        runWorker(after);
        assertEquals(1, after.size());
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void decoderSamplesDownToTheLimitsTheLayoutReads() throws Exception {
        try (InputStream in = context.getAssets().open(PHOTO)) {
            // With both limits at 0 the photo keeps its full width of 480.
            assertEquals(480, BitmapDecoder.decodeSampledBitmap(in).getWidth());
        }

        MaxTextureSizeLinearLayout layout = new MaxTextureSizeLinearLayout(context,
                Robolectric.buildAttributeSet().build());
        // A hardware-accelerated canvas reporting a 200 by 200 maximum is drawn on, which is where
        // the layout reads the limits the decoder then uses.
        layout.onDraw(new Canvas() {
            @Override
            public boolean isHardwareAccelerated() {
                return true;
            }

            @Override
            public int getMaximumBitmapWidth() {
                return 200;
            }

            @Override
            public int getMaximumBitmapHeight() {
                return 200;
            }
        });
        try (InputStream in = context.getAssets().open(PHOTO)) {
            Bitmap sampled = BitmapDecoder.decodeSampledBitmap(in);
            // 480 at full size and 240 at half are both over 200; a quarter on each side, 120 by
            // 80, is the expected result.
            assertEquals(120, sampled.getWidth());
            assertEquals(80, sampled.getHeight());
        }
    }

    @Test
    public void targetsSkipAViewWhoseTagChanged() {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        ImageView image = new ImageView(context);
        PhotoView photo = new PhotoView(context, null);
        // Both views are tagged with another path, so the targets for "a.jpg" must leave them
        // empty.
        image.setTag("other");
        photo.setTag("other");

        new BitmapDrawableTarget(image, "a.jpg").onBitmapLoaded(drawable);
        new PhotoViewTarget(photo, "a.jpg").onBitmapLoaded(drawable);
        assertNull(image.getDrawable());
        assertNull(photo.getDrawable());

        // A tag differing from the path only in case is accepted: both views get the drawable, and
        // each target then clears its view's tag to null.
        image.setTag("A.JPG");
        photo.setTag("A.JPG");
        new BitmapDrawableTarget(image, "a.jpg").onBitmapLoaded(drawable);
        new PhotoViewTarget(photo, "a.jpg").onBitmapLoaded(drawable);
        assertSame(drawable, image.getDrawable());
        assertSame(drawable, photo.getDrawable());
        assertNull(photo.getTag());
        assertNull(image.getTag());
    }
}
