package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.a.c;

/** Stand-in for Glide 3's BaseTarget: a target that ignores the load's placeholders. */
public abstract class a<Z> {
    /** The load started; shows the placeholder. */
    public void a(Drawable placeholder) {
    }

    /** The load failed; shows the error drawable. */
    public void a(Exception e, Drawable errorDrawable) {
    }

    /** The load is ready. */
    public abstract void a(Z resource, c<? super Z> transition);

    /** Asks the target for the size to load at. */
    public abstract void a(g sizeReadyCallback);
}
