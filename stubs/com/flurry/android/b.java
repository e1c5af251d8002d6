package com.flurry.android;

/** Stand-in for the analytics service's session listener: told when a session has started. */
public interface b {
    void a();
}
