/*
 * Plain int constants 0 to 3, not an enum; an ad helper's getAdMode returns one of them.
 */
package com.mivorio.dev691939.app719434;

/**
 * When an interstitial's pending action runs: before the ad, at once, when it shows, or when it
 * closes.
 */
final class InterstitialMode {
    static final int RUN_BEFORE = 0;
    static final int RUN_IMMEDIATELY = 1;
    static final int RUN_ON_SHOWN = 2;
    static final int RUN_ON_CLOSED = 3;
}
