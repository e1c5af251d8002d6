/*
 * Writes a single zero byte, then lets the wrapped paletteEncoder write the resource to the same
 * stream and returns that encoder's result.
 */
package com.mivorio.dev691939.app719434;

import java.io.IOException;
import java.io.OutputStream;

public class PaletteResourceEncoder implements com.bumptech.glide.load.f {

    private final com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder;

    public PaletteResourceEncoder(com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    private boolean encodePalette(com.bumptech.glide.load.b.l<android.support.v7.d.b> resource, OutputStream toStream) {
        try {
            // PaletteStreamDecoder peeks at this leading zero byte. A zero first byte sends the
            // stream to its paletteDecoder instead of the image branch.
            toStream.write(0);
            return paletteEncoder.a(resource, toStream);
        } catch (IOException ignored) {
        }
        // An IOException from the marker write or from the delegate is swallowed and reported as
        // false.
        return false;
    }

    @Override
    public final String a() {
        return PaletteResourceEncoder.class.getSimpleName();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean a(Object data, OutputStream os) {
        return encodePalette((com.bumptech.glide.load.b.l<android.support.v7.d.b>) data, os);
    }
}
