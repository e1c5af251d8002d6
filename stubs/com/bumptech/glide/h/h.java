package com.bumptech.glide.h;

/** Stand-in for Glide 3's Util size check. */
public final class h {
    /** Glide 3's Target.SIZE_ORIGINAL: load at the source's own size. */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    private h() {
    }

    /** True when both sizes are above zero or SIZE_ORIGINAL. */
    public static boolean a(int width, int height) {
        return isValid(width) && isValid(height);
    }

    private static boolean isValid(int size) {
        return size > 0 || size == SIZE_ORIGINAL;
    }
}
