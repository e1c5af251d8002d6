package com.bumptech.glide.load.b;

/** Stand-in for Glide 3's Resource: a value Glide hands around and recycles once done. */
public interface l<Z> {
    /** Returns the value. */
    Z a();

    /** Releases the value. */
    void c();
}
