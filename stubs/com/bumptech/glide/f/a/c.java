package com.bumptech.glide.f.a;

/** Stand-in for Glide 3's GlideAnimation: how a resource is brought onto its target. */
public interface c<R> {
}
