/*
 * ImageView target that applies an optional ColorMatrix as a color filter to each drawable it
 * sets, and calls start or stop on the last stored resource. In the two-argument a, a near-square
 * resource is wrapped, filtered, passed to the superclass, stored and started; setColorMatrix
 * reapplies a new matrix to that stored drawable.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ColorFilterTarget extends com.bumptech.glide.f.b.c<com.bumptech.glide.load.resource.a.b> {

    private com.bumptech.glide.load.resource.a.b drawable;

    private ColorMatrix colorMatrix;

    /**
     * Stays -1; passed to drawable.a whenever a drawable is stored or refiltered.
     */
    private int loopCount = -1;

    public ColorFilterTarget(ImageView view, ColorMatrix colorMatrix) {
        super(view);
        this.colorMatrix = colorMatrix;
    }

    private void setDrawableOnView(com.bumptech.glide.load.resource.a.b drawable) {
        ((ImageView)h).setImageDrawable(drawable);
    }

    @Override
    protected final void a(com.bumptech.glide.load.resource.a.b resource) {
        setDrawableOnView(resource);
    }

    @Override
    public final void a() {
        if (drawable != null) {
            drawable.start();
        }
    }

    public final void setColorMatrix(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;
        if (this.drawable != null && colorMatrix != null) {
            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(colorMatrix);
            // mutate comes before setColorFilter so the filter does not reach other drawables
            // sharing the same state.
            drawable.mutate();
            drawable.setColorFilter(cf);
            drawable.a(loopCount);
            setDrawableOnView(drawable);
        }
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
    }

    @Override
    public void a(com.bumptech.glide.load.resource.a.b resource, com.bumptech.glide.f.a.c<? super com.bumptech.glide.load.resource.a.b> transition) {
        if (!resource.a()) {
            // Example: a 300x300 view and a 512x500 image give ratios 1.0 and 1.024, both within
            // 0.05 of 1, so the resource is wrapped with width 300. A view of height 0 gives an
            // infinite or NaN ratio, which fails the test.
            float viewRatio = (float) ((ImageView)h).getWidth() / (float) ((ImageView)h).getHeight();
            float imageRatio = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
            if (Math.abs(viewRatio - 1f) <= 0.05f && Math.abs(imageRatio - 1f) <= 0.05f) {
                resource = new com.bumptech.glide.f.b.h(resource, ((ImageView)h).getWidth());
            }
        }

        if (resource != null && colorMatrix != null) {
            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(cf);
        }

        super.a(resource, transition);
        // Stored after the superclass call, so a() and b() act on the drawable now shown.
        drawable = resource;
        drawable.a(loopCount);
        drawable.start();
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    @Override
    public final void b() {
        if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    public final void b(Drawable placeholder) {
        super.b(placeholder);
    }

    @Override
    public final void c(Drawable resource) {
        if (colorMatrix != null) {
            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(cf);
        }

        ((ImageView)h).setImageDrawable(resource);
    }
}
