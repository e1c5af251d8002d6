package com.bumptech.glide.load.resource.a;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** Stand-in for Glide 3's GlideDrawable: a drawable that may animate a number of loops. */
public abstract class b extends Drawable implements Animatable {
    /** Whether the drawable animates. */
    public abstract boolean a();

    /** Sets how many loops the animation plays; -1 plays its own count. */
    public abstract void a(int loopCount);
}
