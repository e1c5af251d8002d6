/*
 * Receives a loaded android.support.v7.d.b and forwards it to a PaletteCallback, skipping the call
 * when the callback field is null. For the size request, the fixed width and height are checked
 * with com.bumptech.glide.h.h.a and either handed to the size callback or rejected with an
 * exception.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.drawable.Drawable;

public final class PaletteTarget extends com.bumptech.glide.f.b.a {

    /**
     * This field is package-private and not final, so code in the package can replace it, or set
     * it to null to stop later deliveries.
     */
    PaletteCallback callback;
    private final int width;
    private final int height;

    public PaletteTarget(PaletteCallback callback) {
        this(callback, (byte) 0);
    }

    private PaletteTarget(PaletteCallback callback, byte unused2) {
        this.callback = callback;
        // Both dimensions are fixed at Integer.MIN_VALUE and are final, so every size request
        // checks these same values.
        width = Integer.MIN_VALUE;
        height = Integer.MIN_VALUE;
    }

    @Override
    public final void a(Drawable placeholder) {
        super.a(placeholder);
    }

    @Override
    public final void a(com.bumptech.glide.f.b.g sizeReadyCallback) {
        if (com.bumptech.glide.h.h.a(width, height)) {
            sizeReadyCallback.a(width, height);
        } else {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    + " or call override()");
        }
    }

    @Override
    public final void a(Exception exception, Drawable drawable) {
        super.a(exception, drawable);
    }

    @Override
    public final void a(Object loadedPalette, com.bumptech.glide.f.a.c transition) {
        // A loaded object of another type throws ClassCastException here, before the callback
        // runs.
        android.support.v7.d.b palette = (android.support.v7.d.b) loadedPalette;
        if (callback != null) {
            callback.onPaletteReady(palette);
        }
    }
}
