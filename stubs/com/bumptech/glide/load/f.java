package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

/** Stand-in for Glide 3's ResourceEncoder: an encoder of a resource's value. */
public interface f<T> extends d<l<T>> {
}
