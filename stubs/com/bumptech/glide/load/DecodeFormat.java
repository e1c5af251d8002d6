package com.bumptech.glide.load;

/** Stand-in for Glide 3's DecodeFormat: the bitmap configurations Glide may decode into. */
public enum DecodeFormat {
    /**
     * Glide also has ALWAYS_ARGB_8888 and DEFAULT.
     */
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
