package android.support.v7.c.a;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Stand-in for appcompat-v7's AppCompatResources, which Maven Central does not serve: resolves a
 * colour state list through the framework.
 */
public final class b {
    private b() {
    }

    /**
     * Needs API 23, unlike the library call, which also works on older levels.
     */
    public static ColorStateList a(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
