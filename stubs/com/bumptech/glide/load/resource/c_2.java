package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.b.l;

/** Stand-in for Glide 3's SimpleResource: holds a value that needs no recycling. */
public class c_2<T> implements l<T> {
    private final T data;

    public c_2(T data) {
        // Accepts null, unlike Glide, which throws.
        this.data = data;
    }

    @Override
    public final T a() {
        return data;
    }

    @Override
    public void c() {
    }
}
