/*
 * Builds eight constants from two shared first arrays, VIBRANT and MUTED, each paired with one of
 * four second arrays; the same four second-array values repeat in both groups.
 */
package com.mivorio.dev691939.app719434;

import android.support.v7.d.c;

/**
 * The eight palette targets: vibrant and muted colours in four lightness bands. Near-black,
 * near-white and grey colours fit none of them.
 */
final class PaletteTargets {
    /**
     * One array object shared by all four vibrant constants; changing an element here would change
     * all four at once.
     */
    private static final float[] VIBRANT = {0.35f, 1f, 1f};
    private static final float[] MUTED = {0.05f, 0.3f, 0.4f};

    /**
     * FIRST and FIFTH, SECOND and SIXTH, and so on hold equal second arrays, so each pair differs
     * only in its first array.
     */
    static final c FIRST = new c(VIBRANT, new float[]{0.65f, 0.78f, 0.9f});
    static final c SECOND = new c(VIBRANT, new float[]{0.45f, 0.58f, 0.7f});
    static final c THIRD = new c(VIBRANT, new float[]{0.3f, 0.42f, 0.55f});
    static final c FOURTH = new c(VIBRANT, new float[]{0.1f, 0.22f, 0.35f});
    static final c FIFTH = new c(MUTED, new float[]{0.65f, 0.78f, 0.9f});
    static final c SIXTH = new c(MUTED, new float[]{0.45f, 0.58f, 0.7f});
    static final c SEVENTH = new c(MUTED, new float[]{0.3f, 0.42f, 0.55f});
    static final c EIGHTH = new c(MUTED, new float[]{0.1f, 0.22f, 0.35f});
}
