/*
 * Checks ColorFilterTarget under Robolectric with StillDrawable, a drawable that records the
 * filter, loop count and running state handed to it. The tests cover a loaded photo with a
 * greyscale matrix, a nearly square photo in a square view, and a placeholder.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ColorFilterTargetTest {
    /** What Glide hands in for a still image: a drawable of a size that never animates. */
    static final class StillDrawable extends com.bumptech.glide.load.resource.a.b {
        /**
         * Each field records what the target under test did to the drawable: the filter it set,
         * the loop count it passed and whether it started or stopped it.
         */
        final int width;
        final int height;
        ColorFilter filter;
        int loops;
        boolean running;

        StillDrawable(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override public int getIntrinsicWidth() { return width; }
        @Override public int getIntrinsicHeight() { return height; }
        @Override public void setColorFilter(ColorFilter colorFilter) { filter = colorFilter; }
        @Override public boolean a() { return false; }
        /**
         * Keeps the passed count so the first test can expect -1.
         */
        @Override public void a(int loopCount) { loops = loopCount; }
        @Override public void start() { running = true; }
        @Override public void stop() { running = false; }
        @Override public boolean isRunning() { return running; }
        @Override public void draw(android.graphics.Canvas canvas) { }
        @Override public void setAlpha(int alpha) { }
        @Override public int getOpacity() { return PixelFormat.OPAQUE; }
    }

    /**
     * JUnit builds a new test instance per method, so each test gets its own view and matrix and
     * nothing carries over.
     */
    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    /**
     * An identity matrix until a test sets saturation to 0, which makes it greyscale; the
     * placeholder test leaves it as identity.
     */
    private final ColorMatrix grey = new ColorMatrix();

    @Test
    public void showsTheFilteredResourceAndStartsAndStopsIt() {
        grey.setSaturation(0);
        ColorFilterTarget target = new ColorFilterTarget(view, grey);
        StillDrawable photo = new StillDrawable(40, 30);
        // After a(photo, null) the test expects the view to show this very drawable, a
        // ColorMatrixColorFilter on it and -1 as its loop count.
        target.a(photo, null);

        assertSame(photo, view.getDrawable());
        assertTrue(photo.filter instanceof ColorMatrixColorFilter);
        assertEquals(-1, photo.loops);
        // b() must leave the drawable stopped and a() must start it again.
        target.b();
        assertFalse(photo.running);
        target.a();
        assertTrue(photo.running);

        ColorFilter before = photo.filter;
        // A new matrix must install a new filter object on the drawable already shown.
        target.setColorMatrix(new ColorMatrix());
        assertTrue(photo.filter != before);
    }

    @Test
    public void aSquareImageInASquareViewIsSquared() {
        // Laid out at 100 by 100 before the image arrives, so the view's size is known.
        view.layout(0, 0, 100, 100);
        // 100 by 103 is close to square but not exact; the view's drawable is then expected to be
        // a com.bumptech.glide.f.b.h whose intrinsic height is 100, the view's height.
        new ColorFilterTarget(view, null).a(new StillDrawable(100, 103), null);

        assertTrue(view.getDrawable() instanceof com.bumptech.glide.f.b.h);
        assertEquals(100, view.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void placeholdersAreTintedToo() {
        Drawable placeholder = new ColorDrawable(0xFF336699);
        // The one-argument a takes the placeholder; the test expects it shown as is and given some
        // colour filter.
        new ColorFilterTarget(view, grey).a(placeholder);

        assertSame(placeholder, view.getDrawable());
        assertNotNull(placeholder.getColorFilter());
    }
}
