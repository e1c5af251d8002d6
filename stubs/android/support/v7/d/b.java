package android.support.v7.d;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for palette-v7's Palette, which Maven Central does not serve. The builder reads the
 * bitmap's pixels, groups them into colours of 5 bits per channel and keeps the most common ones
 * that one of its targets can take (all of them when it has no target).
 */
public final class b {
    private static final int MAX_COLORS = 16;

    /** The swatches, most common first. */
    public final List<Swatch> a;

    public b(List<Swatch> swatches) {
        a = swatches;
    }

    public static final class Swatch {
        public final int rgb;
        public final int population;

        public Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }
    }

    public static final class a {
        /** The targets, the six standard ones until cleared. */
        public final List<c> a = new ArrayList<>(Arrays.asList(c.a, c.b, c.c, c.d, c.e, c.f));
        private final Bitmap bitmap;

        public a(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** Clears the targets. */
        public a a() {
            a.clear();
            return this;
        }

        /** Adds a target. */
        public a a(c target) {
            if (!a.contains(target)) {
                a.add(target);
            }
            return this;
        }

        /** Builds the palette. */
        public b b() {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<Integer, Integer> counts = new HashMap<>();
            for (int pixel : pixels) {
                if (Color.alpha(pixel) >= 128) {
                    counts.merge(pixel & 0xF8F8F8 | 0x040404, 1, Integer::sum);
                }
            }
            List<Map.Entry<Integer, Integer>> colors = new ArrayList<>(counts.entrySet());
            colors.sort((x, y) -> y.getValue() - x.getValue());
            List<Swatch> swatches = new ArrayList<>();
            for (Map.Entry<Integer, Integer> color : colors) {
                // Reads every pixel and keeps only exact 5-bit bucket colours that a target
                // accepts. The library instead scales the bitmap down, merges colours into at most
                // 16 averaged boxes, drops near-black and near-white by a default filter, and
                // lists swatches regardless of its targets.
                if (swatches.size() < MAX_COLORS && suitsATarget(color.getKey())) {
                    swatches.add(new Swatch(0xFF000000 | color.getKey(), color.getValue()));
                }
            }
            return new b(swatches);
        }

        private boolean suitsATarget(int rgb) {
            float r = Color.red(rgb) / 255f;
            float g = Color.green(rgb) / 255f;
            float bl = Color.blue(rgb) / 255f;
            float max = Math.max(r, Math.max(g, bl));
            float min = Math.min(r, Math.min(g, bl));
            float lightness = (max + min) / 2f;
            float saturation = max == min ? 0f : (max - min) / (1f - Math.abs(2f * lightness - 1f));
            for (c target : a) {
                if (target.accepts(saturation, lightness)) {
                    return true;
                }
            }
            return a.isEmpty();
        }
    }
}
