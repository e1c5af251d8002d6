package android.support.v7.d;

/**
 * Stand-in for palette-v7's Target, which Maven Central does not serve: the saturation and
 * lightness ranges (minimum, target, maximum) a swatch must fall in to be picked for it.
 */
public final class c {
    public static final c a = new c(new float[]{0.35f, 1f, 1f}, new float[]{0.55f, 0.74f, 1f});
    public static final c b = new c(new float[]{0.35f, 1f, 1f}, new float[]{0.3f, 0.5f, 0.7f});
    public static final c c = new c(new float[]{0.35f, 1f, 1f}, new float[]{0f, 0.26f, 0.45f});
    public static final c d = new c(new float[]{0f, 0.3f, 0.4f}, new float[]{0.55f, 0.74f, 1f});
    public static final c e = new c(new float[]{0f, 0.3f, 0.4f}, new float[]{0.3f, 0.5f, 0.7f});
    public static final c f = new c(new float[]{0f, 0.3f, 0.4f}, new float[]{0f, 0.26f, 0.45f});

    /** Saturation: minimum, target, maximum. */
    public final float[] g;
    /** Lightness: minimum, target, maximum. */
    public final float[] h;
    /** Weights of saturation, lightness and population. */
    public final float[] i = {0.24f, 0.52f, 0.24f};
    /** Whether a swatch picked for this target is kept from the others. */
    public final boolean j = true;

    public c(float[] saturation, float[] lightness) {
        g = saturation;
        h = lightness;
    }

    /**
     * An inclusive range test on saturation and lightness only. The weights and exclusivity above
     * are fixed, whereas the library's Target builder can change them.
     */
    boolean accepts(float saturation, float lightness) {
        return saturation >= g[0] && saturation <= g[2] && lightness >= h[0] && lightness <= h[2];
    }
}
