/*
 * A Glide module that sets DecodeFormat.PREFER_ARGB_8888 on the GlideBuilder it is given.
 */
package com.mivorio.dev691939.app719434;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    @Override
    public final void a(GlideBuilder builder) {
        builder.g = DecodeFormat.PREFER_ARGB_8888;
    }
}
