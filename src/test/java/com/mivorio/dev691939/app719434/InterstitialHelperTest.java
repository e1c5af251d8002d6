/*
 * Drives InterstitialHelperBase through a subclass whose ad is either loaded or not, counting runs
 * of one pending action to check when each InterstitialMode runs it. A further test checks the
 * audio receiver's effect on the static audioPaused flag and the "none" ad setting.
 */
package com.mivorio.dev691939.app719434;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {
    /** Stands for the ad network, which is not here: an ad that is loaded or not. */
    private static final class Interstitial extends InterstitialHelperBase {
        final int mode;
        final boolean loaded;

        Interstitial(int mode, boolean loaded) {
            this.mode = mode;
            this.loaded = loaded;
        }

        @Override protected int getAdMode() { return mode; }
        @Override protected boolean displayAd(Activity activity) { return loaded; }
        @Override protected boolean isAvailable() { return true; }
        @Override protected boolean isLoaded() { return loaded; }
        @Override protected void loadAd() { }
    }

    /**
     * An array so the lambda can change the count: a captured local must be effectively final, but
     * its element may change; each test starts from 0 on a new instance.
     */
    private final int[] runs = new int[1];
    private final Runnable action = () -> runs[0]++;

    @Test
    public void eachModeRunsThePendingActionOnceAtItsPoint() {
        new Interstitial(InterstitialMode.RUN_BEFORE, true).showInterstitial(action);
        assertEquals(1, runs[0]);
        new Interstitial(InterstitialMode.RUN_IMMEDIATELY, true).showInterstitial(action);
        assertEquals(2, runs[0]);

        Interstitial onShown = new Interstitial(InterstitialMode.RUN_ON_SHOWN, true);
        // In RUN_ON_SHOWN mode a loaded ad makes showInterstitial return true and holds the action
        // back; onAdCompleted alone leaves the count at 2.
        assertTrue(onShown.showInterstitial(action));
        onShown.onAdCompleted();
        assertEquals(2, runs[0]);
        onShown.onAdShown();
        // Two onAdShown calls raise the count by one only, from 2 to 3.
        onShown.onAdShown();
        assertEquals(3, runs[0]);

        Interstitial onClosed = new Interstitial(InterstitialMode.RUN_ON_CLOSED, true);
        onClosed.showInterstitial(action);
        onClosed.onAdShown();
        assertEquals(3, runs[0]);
        // In RUN_ON_CLOSED mode the action waits through onAdShown and runs on onAdCompleted,
        // taking the count from 3 to 4.
        onClosed.onAdCompleted();
        assertEquals(4, runs[0]);
    }

    @Test
    public void withNoAdLoadedTheActionRunsAtOnce() {
        // With no ad loaded, showInterstitial returns false and the action has already run, even
        // in RUN_ON_CLOSED mode.
        assertFalse(new Interstitial(InterstitialMode.RUN_ON_CLOSED, false).showInterstitial(action));
        assertEquals(1, runs[0]);
    }

    @Test
    public void audioReceiverTakesOnlyItsHiddenActionAndAdSettingsShowNoAdForNone() {
        InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
        // The flag is static, so it is set to a known value before the receiver is tried.
        InterstitialHelperBase.audioPaused = true;
        // An intent with another action must leave the flag as it is.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("other"));
        assertTrue(InterstitialHelperBase.audioPaused);
        // The second intent, carrying an extra whose value is "Paused", clears the flag.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("").putExtra("", "Paused"));
        assertFalse(InterstitialHelperBase.audioPaused);

        // The answer for "none" does not need an activity, so null is passed.
        assertFalse(MivorioActivity.AdSettings.shouldShow(null, "none"));
    }
}
