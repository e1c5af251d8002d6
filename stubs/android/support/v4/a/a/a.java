package android.support.v4.a.a;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's DrawableCompat (wrap and tint), which Maven Central does not
 * serve. The framework Drawable tints by itself on every API level this app runs on.
 */
public final class a {
    private a() {
    }

    /** Wraps a drawable for tinting; the framework drawable needs no wrapper. */
    public static Drawable e(Drawable drawable) {
        return drawable;
    }

    /** Tints the drawable with one colour. */
    public static void a(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
