/*
 * Holds one pending action per interstitial request and runs it at a moment chosen by the
 * subclass's ad mode: before the ad, immediately, when the ad is shown or when it is closed. A
 * banner refresh follows each run. Static fields also hold audio state that the nested receiver
 * updates.
 */
package com.mivorio.dev691939.app719434;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
    private Runnable pendingAction;

    boolean enabled = true;

    /**
     * Clears the action after it runs, so each action runs at most once even when several modes
     * trigger.
     */
    private void runPendingAction() {
        if(this.pendingAction != null) {
            this.pendingAction.run();
            this.pendingAction = null;
        }
    }

    protected abstract int getAdMode();

    protected abstract boolean displayAd(Activity activity);

    protected abstract boolean isAvailable();

    protected abstract boolean isLoaded();

    protected final void onAdShown() {

        if(this.getAdMode() == InterstitialMode.RUN_ON_SHOWN) {
            this.runPendingAction();
        }

        AdBannerLoader.refreshBanners();
    }

    protected void onAdDismissed() {

    }

    protected final void onAdCompleted() {

        if(this.getAdMode() == InterstitialMode.RUN_ON_CLOSED) {
            this.runPendingAction();
        }

        AdBannerLoader.refreshBanners();
    }

    /**
     * Stores the action and runs it first in RUN_BEFORE mode. If no ad is loaded, or the mode is
     * RUN_IMMEDIATELY, it runs it now; that call does nothing when the action has already run. The
     * return value is whether an ad was loaded.
     */
    public final boolean showInterstitial(Runnable pendingAction) {

        this.pendingAction = pendingAction;

        if(this.getAdMode() == InterstitialMode.RUN_BEFORE) {
            this.runPendingAction();

            AdBannerLoader.refreshBanners();
        }

        boolean result = this.isLoaded();

        if(!result || this.getAdMode() == InterstitialMode.RUN_IMMEDIATELY) {
            this.runPendingAction();

            AdBannerLoader.refreshBanners();
        }

        return result;
    }

    protected abstract void loadAd();

    public static class AudioServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent != null) {
                String action = intent.getAction();

                if("".equals(action)) {
                    String stateString = intent.getStringExtra("");
                    // valueOf throws when the extra is null or names no constant. The pending
                    // audio is stored only for Paused while audioPaused is set, and the flag is
                    // then cleared.
                    PlaybackStates.PlaybackState state = PlaybackStates.PlaybackState.valueOf(stateString);

                    switch(state) {
                        case Paused:
                            if(audioPaused) {
                                pendingAudio = intent.getParcelableExtra("");
                                audioPaused = false;
                            }
                            break;
                    }
                }
            }
        }
    }

    static Context appContext;
    static boolean audioPaused;
    static AudioItem pendingAudio;
    static InterstitialHelperBase.AudioServiceReceiver audioReceiver;
}
