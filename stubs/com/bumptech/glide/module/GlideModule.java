package com.bumptech.glide.module;

import com.bumptech.glide.GlideBuilder;

/** Stand-in for Glide 3's GlideModule: lets the app set options on the builder. */
public interface GlideModule {
    /**
     * Glide also passes a Context here.
     */
    void a(GlideBuilder builder);
}
