package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for Glide 3's ImageViewTarget: shows the placeholder, error and loaded resource in its
 * ImageView.
 */
public abstract class c<Z> {
    /** The view. */
    protected final View h;

    public c(ImageView view) {
        h = view;
    }

    /** Shows the loaded resource. */
    protected abstract void a(Z resource);

    /** The owner started. */
    public void a() {
    }

    /** The owner stopped. */
    public void b() {
    }

    /** The load started; shows the placeholder. */
    public void a(Drawable placeholder) {
        c(placeholder);
    }

    /** The load failed; shows the error drawable. */
    public void a(Exception e, Drawable errorDrawable) {
        c(errorDrawable);
    }

    /** The load was cleared; shows the placeholder. */
    public void b(Drawable placeholder) {
        c(placeholder);
    }

    /** The load is ready; shows the resource. */
    public void a(Z resource, com.bumptech.glide.f.a.c<? super Z> transition) {
        // Ignores the transition, unlike Glide, which calls setResource only when the animation
        // does not show the resource itself.
        a(resource);
    }

    /** Sets a drawable on the view. */
    public void c(Drawable drawable) {
        ((ImageView) h).setImageDrawable(drawable);
    }
}
