/*
 * Decodes either an image or a stored palette from one stream and chooses by peeking at the first
 * byte. A non-zero byte means image data: bitmapDecoder produces a bitmap, a builder is given the
 * eight PaletteTargets, and the built palette is wrapped in c_2. A zero byte marks what
 * PaletteResourceEncoder writes; that byte is consumed and the rest goes to paletteDecoder.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.c_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public class PaletteStreamDecoder implements com.bumptech.glide.load.e {

    private final com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder;
    private final com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder;

    public PaletteStreamDecoder(com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder,
                                com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder) {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private com.bumptech.glide.load.b.l<android.support.v7.d.b> decodePalette(InputStream source, int width, int height) throws IOException {
        // Peeking needs mark and reset, so a stream without them is wrapped in a
        // BufferedInputStream, which supports both.
        if (!source.markSupported()) {
            source = new BufferedInputStream(source);
        }
        if (!source.markSupported()) {
            throw new IllegalArgumentException("Cannot peek");
        }
        // Mark with a one-byte read limit, read, then reset so the chosen branch sees the stream
        // from its start. For example, PNG data begins with a non-zero byte and takes the image
        // branch, as does an empty stream, because read() returns -1.
        source.mark(1);
        int firstByte = source.read();
        boolean isPalette = firstByte != 0;
        source.reset();
        if (isPalette) {
            com.bumptech.glide.load.b.l<Bitmap> bitmapResource = bitmapDecoder.a(source, width, height);
            try {
                android.support.v7.d.b.a builder;
                android.support.v7.d.b palette;
                builder = new android.support.v7.d.b.a(bitmapResource.a());
                // After builder.a() the builder is passed each of the eight PaletteTargets
                // constants in turn, then b() produces the palette.
                builder.a();
                builder.a(PaletteTargets.FIRST);
                builder.a(PaletteTargets.SECOND);
                builder.a(PaletteTargets.THIRD);
                builder.a(PaletteTargets.FOURTH);
                builder.a(PaletteTargets.FIFTH);
                builder.a(PaletteTargets.SIXTH);
                builder.a(PaletteTargets.SEVENTH);
                builder.a(PaletteTargets.EIGHTH);
                palette = builder.b();
                // If palette.a is empty, a second builder is set up the same way, but its a list
                // is cleared before b() runs, and that palette is returned instead.
                if (Collections.unmodifiableList(palette.a).isEmpty()) {
                    builder = new android.support.v7.d.b.a(bitmapResource.a());
                    builder.a();
                    builder.a(PaletteTargets.FIRST);
                    builder.a(PaletteTargets.SECOND);
                    builder.a(PaletteTargets.THIRD);
                    builder.a(PaletteTargets.FOURTH);
                    builder.a(PaletteTargets.FIFTH);
                    builder.a(PaletteTargets.SIXTH);
                    builder.a(PaletteTargets.SEVENTH);
                    builder.a(PaletteTargets.EIGHTH);
                    builder.a.clear();
                    palette = builder.b();
                }
                return new c_2<>(palette);
            } finally {
                // c() on the bitmap resource sits in finally, so it runs both after the return and
                // when building throws.
                bitmapResource.c();
            }
        } else {
            // After reset this reads the first byte again, which is already known to be zero, and
            // consumes it so paletteDecoder starts right after the marker.
            int magic = source.read();
            if (magic != 0) {
                throw new IOException("Cannot read palette magic.");
            }
            return paletteDecoder.a(source, width, height);
        }
    }

    @Override
    public final com.bumptech.glide.load.b.l a(Object source, int width, int height) throws IOException {
        return decodePalette((InputStream) source, width, height);
    }

    @Override
    public final String a() {
        return PaletteStreamDecoder.class.getSimpleName();
    }
}
