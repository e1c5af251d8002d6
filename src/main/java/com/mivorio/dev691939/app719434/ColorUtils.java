/*
 * Color helpers: the CIEDE2000 difference between two CIELAB colors, a 20% HSV darken, a
 * dark-color test, and shared view-state arrays.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.Color;

public final class ColorUtils {

    // CIEDE2000 difference between two CIELAB colors
    public static double ciede2000(double[] lab1, double[] lab2) {
        // Each array needs at least three values, L, a and b; shorter arrays throw
        // ArrayIndexOutOfBoundsException.
        double l1 = lab1[0];
        double a1 = lab1[1];
        double b1 = lab1[2];
        double l2 = lab2[0];
        double a2 = lab2[1];
        double b2 = lab2[2];

        double l1l2 = (l1 + l2) / 2.0;
        double c1 = Math.sqrt(a1 * a1 + b1 * b1);
        double c2 = Math.sqrt(a2 * a2 + b2 * b2);
        double c1c2 = (c1 + c2) / 2.0;
        // At mean chroma 0, g is 0.5, boosting a by half; as chroma grows far past 25 it falls
        // toward 0.
        double g = (1.0 - Math.sqrt(Math.pow(c1c2, 7) / (Math.pow(c1c2, 7) + Math.pow(25, 7)))) / 2.0;
        double a1prime = (1.0 + g) * a1;
        double a2prime = (1.0 + g) * a2;
        double c1prime = Math.sqrt(a1prime * a1prime + b1 * b1);
        double c2prime = Math.sqrt(a2prime * a2prime + b2 * b2);
        double c1primec2prime = (c1prime + c2prime) / 2.0;
        // atan2 returns -pi..pi; adding 2pi to negative results puts each hue in [0, 2pi).
        double h1prime = Math.atan2(b1, a1prime) + (Math.atan2(b1, a1prime) < 0 ? 1 : 0) * 2.0 * Math.PI;
        double h2prime = Math.atan2(b2, a2prime) + (Math.atan2(b2, a2prime) < 0 ? 1 : 0) * 2.0 * Math.PI;
        double h1primeh2prime;

        // Hues over pi apart wrap around: for 350 and 10 degrees the mean becomes 360, not 180.
        if (Math.abs(h1prime - h2prime) > Math.PI) {
            h1primeh2prime = (h1prime + h2prime + 2.0 * Math.PI) / 2.0;
        } else {
            h1primeh2prime = (h1prime + h2prime) / 2.0;
        }

        double t = 1.0 - 0.17 * Math.cos(h1primeh2prime - Math.PI / 6.0);
        t += 0.24 * Math.cos(2.0 * h1primeh2prime);
        t += 0.32 * Math.cos(3.0 * h1primeh2prime + Math.PI / 30.0);
        t -= 0.20 * Math.cos(4.0 * h1primeh2prime - 63.0 * Math.PI / 180.0);
        double deltahprime;

        // The difference is taken the short way round: 350 to 10 degrees gives +20, not -340.
        if (Math.abs(h1prime - h2prime) <= Math.PI) {
            deltahprime = h2prime - h1prime;
        } else if (h2prime <= h1prime) {
            deltahprime = h2prime - h1prime + 2.0 * Math.PI;
        } else {
            deltahprime = h2prime - h1prime - 2.0 * Math.PI;
        }

        double deltaLprime = l2 - l1;
        double deltaCprime = c2prime - c1prime;
        double deltaHprime = 2.0 * Math.sqrt(c1prime * c2prime) * Math.sin(deltahprime / 2.0);
        double sl = 1.0 + 0.015 * (l1l2 - 50.0) * (l1l2 - 50.0) / Math.sqrt(20.0 + (l1l2 - 50.0) * (l1l2 - 50.0));
        double sc = 1.0 + 0.045 * c1primec2prime;
        double sh = 1.0 + 0.015 * c1primec2prime * t;
        // Example: when h1primeh2prime * 57.29577951308232 is 275, the exponent is 0 and deltaro
        // is 0.5235987755982988; at 250 or 300 it shrinks by a factor of e.
        double deltaro = Math.exp((h1primeh2prime * 57.29577951308232 - 275.0) / 25.0 * -((57.29577951308232 * h1primeh2prime - 275.0) / 25.0)) * 0.5235987755982988;
        // rc lies between 0 and -2, nearing -2 as mean chroma grows well past 25.
        double rc = -(2.0 * Math.sqrt(Math.pow(c1primec2prime, 7) / (Math.pow(c1primec2prime, 7) + Math.pow(25, 7))));
        double rt = rc * Math.sin(2.0 * deltaro);
        double kl = 1.0;
        double kc = 1.0;
        double kh = 1.0;
        double de00 = Math.sqrt((deltaLprime / (kl * sl)) * (deltaLprime / (kl * sl)) + (deltaCprime / (kc * sc)) * (deltaCprime / (kc * sc)) + (deltaHprime / (kh * sh)) * (deltaHprime / (kh * sh)) + rt * (deltaCprime / (kc * sc)) * (deltaHprime / (kh * sh)));

        return de00;
    }

    public static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Example: value 1.0 becomes 0.8; hue and saturation are kept, but alpha is lost since
        // HSVToColor returns an opaque color.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }

    /**
     * A negative attribute id matches when that state is off, so this set matches disabled views.
     */
    static final int[] STATE_DISABLED = new int[] {-android.R.attr.state_enabled};
    static final int[] STATE_FOCUSED = new int[] {android.R.attr.state_focused};
    static final int[] STATE_ACTIVATED = new int[] {android.R.attr.state_activated};
    static final int[] STATE_PRESSED = new int[] {android.R.attr.state_pressed};
    static final int[] STATE_CHECKED = new int[] {android.R.attr.state_checked};
    static final int[] STATE_SELECTED = new int[] {android.R.attr.state_selected};
    static final int[] STATE_NOT_PRESSED_NOT_FOCUSED = new int[] {-android.R.attr.state_pressed, -android.R.attr.state_focused};

    /**
     * An empty set matches any state, so it works as a fallback entry.
     */
    static final int[] STATE_EMPTY = {};
    static final int[] STATE_PRESSED_ENABLED = new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled};
    static final int[] STATE_FOCUSED_ENABLED = new int[] {android.R.attr.state_focused, android.R.attr.state_enabled};
    static final int[] STATE_CHECKED_ENABLED = new int[] {android.R.attr.state_checked, android.R.attr.state_enabled};
    static final int[] STATE_SELECTED_ENABLED = new int[] {android.R.attr.state_selected, android.R.attr.state_enabled};

    public static boolean isDarkColor(int color) {

        // Weighted squared channels; dark when perceived brightness is below 130 (130 * 130 = 16900)

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // Example: pure red gives 0.241 * 65025, about 15671, below 16900, so dark; pure green
        // gives about 44932, so not dark.
        int msr = (int) (0.241 * (red * red) + 0.691 * (green * green) + 0.068 * (blue * blue));

        return msr < 16900;
    }
}
