package com.bumptech.glide;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Stand-in for Glide 3's GlideBuilder, which Maven Central does not serve under these names:
 * only the decode format that a GlideModule sets.
 */
public final class GlideBuilder {
    /** The format bitmaps are decoded in. */
    public DecodeFormat g = DecodeFormat.PREFER_RGB_565;
}
