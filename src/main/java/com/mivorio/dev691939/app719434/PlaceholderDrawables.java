/*
 * Builds a vertical gradient placeholder once and stores it in a static LruCache under a fixed
 * key, so later calls reuse the same Drawable instance. The gradient uses one base colour's red,
 * green and blue at every stop, and its alpha rises along a cubic curve from top to bottom.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;

public final class PlaceholderDrawables {

    /**
     * The cache holds up to ten entries, but the only key ever stored is the one used in
     * getPlaceholder.
     */
    private static final LruCache<Integer, Drawable> cache = new LruCache<>(10);

    public static Drawable getPlaceholder() {
        Drawable drawable = cache.get(-1526726204);
        if (drawable == null) {
            final float start = 0f;
            final float end = 1f;
            final float positionMultiplier = 3f;
            // Math.max(12, 2) is always 12, so the gradient has twelve colour stops.
            final int steps = Math.max(12, 2);
            final PaintDrawable paintDrawable = new PaintDrawable();
            drawable = paintDrawable;
            paintDrawable.setShape(new RectShape());
            final float startX = 0;
            final float startY = 0;
            final float endX = 0;
            final float endY = 1;
            final int[] steppedColors = new int[steps];
            final int red = Color.red(-452984832);
            final int green = Color.green(-452984832);
            final int blue = Color.blue(-452984832);
            final int alpha = Color.alpha(-452984832);
            float progress;
            float position;
            // progress is i/11 and is then cubed. For example, i=0 gives alpha 0 (transparent),
            // i=5 gives about 0.4545 cubed, roughly 0.094 of the base alpha, and i=11 gives the
            // full base alpha.
            for (int i = 0; i < steps; i++) {
                progress = i * 1f / (steps - 1);
                position = progress;
                position = (float) Math.pow(position, positionMultiplier);
                position = Math.min(end, position);
                position = Math.max(start, position);
                steppedColors[i] = Color.argb((int) (alpha * position), red, green, blue);
            }

            // ShapeDrawable asks the factory for a new shader whenever the bounds change, so the
            // gradient always spans the current height from (0,0) to (0,height). The null
            // positions array spreads the twelve colours evenly.
            paintDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(final int width, final int height) {
                    return new LinearGradient(
                            width * startX,
                            height * startY,
                            width * endX,
                            height * endY,
                            steppedColors,
                            null,
                            Shader.TileMode.CLAMP);
                }
            });
            cache.put(-1526726204, drawable);
        }
        return drawable;
    }
}
