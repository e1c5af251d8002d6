package com.bumptech.glide.f.b;

/** Stand-in for Glide 3's SizeReadyCallback: told the size a target wants. */
public interface g {
    void a(int width, int height);
}
