/*
 * Checks small helpers under Robolectric: the CIEDE2000 colour difference against reference pairs,
 * the colour and flag utilities, the shared placeholder, the activity index lookup, and the
 * animation and start-activity runnables.
 */
package com.mivorio.dev691939.app719434;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /** Pairs from Sharma, Wu and Dalal's CIEDE2000 test data: L, a, b twice, then the difference. */
    private static final double[][] CIEDE2000_PAIRS = {
            {50, 2.6772, -79.7751, 50, 0, -82.7485, 2.0425},
            {50, 0, 0, 50, -1, 2, 2.3669},
            {50, 2.49, -0.001, 50, -2.49, 0.0009, 7.1792},
            {50, 2.5, 0, 73, 25, -18, 27.1492},
            {50, 2.5, 0, 50, 3.1736, 0.5854, 1.0},
            {60.2574, -34.0099, 36.2677, 60.4626, -34.1751, 39.4387, 1.2644},
            {22.7233, 20.0904, -46.694, 23.0331, 14.973, -42.5619, 2.0373},
            {90.9257, -0.5406, -0.9208, 88.6381, -0.8985, -0.7239, 1.5381},
    };

    @Test
    public void ciede2000MatchesThePublishedPairs() {
        for (double[] p : CIEDE2000_PAIRS) {
            double[] lab1 = {p[0], p[1], p[2]};
            double[] lab2 = {p[3], p[4], p[5]};
            // Each pair is checked both ways round, since the difference must not depend on order;
            // 1e-4 matches the four decimals the expected values carry.
            assertEquals(p[6], ColorUtils.ciede2000(lab1, lab2), 1e-4);
            assertEquals(p[6], ColorUtils.ciede2000(lab2, lab1), 1e-4);
        }
    }

    @Test
    public void darkenAndIsDarkColor() {
        // Pure red's 255 becomes 204, 0.8 of 255, and its zero channels stay zero.
        assertEquals(Color.rgb(204, 0, 0), ColorUtils.darken(Color.RED));
        // Mid grey 128 must count as dark and white must not.
        assertTrue(ColorUtils.isDarkColor(Color.rgb(128, 128, 128)));
        assertFalse(ColorUtils.isDarkColor(Color.WHITE));
        // 12 must count as set and 4 must not.
        assertTrue(FlagUtils.isFlagSet(12));
        assertFalse(FlagUtils.isFlagSet(4));
    }

    @Test
    public void placeholderIsOneSharedVerticalGradient() {
        PaintDrawable placeholder = (PaintDrawable) PlaceholderDrawables.getPlaceholder();
        // Two calls return the same object, so the placeholder is built once and shared.
        assertSame(placeholder, PlaceholderDrawables.getPlaceholder());
        // resize builds the shader for a 10 by 20 box; a LinearGradient shows the fill is a
        // gradient, not a flat colour.
        assertTrue(placeholder.getShaderFactory().resize(10, 20) instanceof LinearGradient);
    }

    @Test
    public void activityIndexComesFromTheClassArray() {
        Activity screen = Robolectric.buildActivity(Gallery118609_Content.class).create().get();
        // Gallery118609_Content must sit first in the class array, index 0; the application
        // context, which is no listed screen, gives -1.
        assertEquals(0, ActivityHelper.getActivityIndex(screen));
        assertEquals(-1, ActivityHelper.getActivityIndex(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void animationStarterAndEndListenerAndStartActivityRunnable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View shown = new View(activity);
        View gone = new View(activity);
        gone.setVisibility(View.GONE);
        AlphaAnimation fade = new AlphaAnimation(1, 0);

        // A GONE view gets no animation, while the visible view gets this same fade object.
        new AnimationStarter(gone, fade).run();
        assertNull(gone.getAnimation());
        new AnimationStarter(shown, fade).run();
        assertSame(fade, shown.getAnimation());
        // The listener hides its view when the animation ends.
        new VisibilityEndListener(shown).onAnimationEnd(fade);
        assertEquals(View.GONE, shown.getVisibility());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The runnable must start exactly this intent object; Robolectric records it rather than
        // launching anything.
        new StartActivityRunnable(activity, intent).run();
        assertSame(intent, shadowOf(activity).getNextStartedActivity());
    }
}
