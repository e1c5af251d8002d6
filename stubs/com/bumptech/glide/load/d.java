package com.bumptech.glide.load;

import java.io.OutputStream;

/** Stand-in for Glide 3's Encoder: writes data to a stream for the disk cache. */
public interface d<T> {
    boolean a(T data, OutputStream os);

    /** The encoder's id in Glide's cache keys. */
    String a();
}
