package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

import java.io.IOException;

/** Stand-in for Glide 3's ResourceDecoder: turns a source into a resource of the given size. */
public interface e<T, Z> {
    l<Z> a(T source, int width, int height) throws IOException;

    /** The decoder's id in Glide's cache keys. */
    String a();
}
