/*
 * Serializes a resource's palette by wrapping it in SerializablePalette, whose writeObject hook
 * stores the swatches. PaletteSerializedDecoder reads the result back.
 */
package com.mivorio.dev691939.app719434;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class PaletteSerializedEncoder implements com.bumptech.glide.load.f {

    private static boolean writePalette(com.bumptech.glide.load.b.l<android.support.v7.d.b> resource, OutputStream toStream) {
        SerializablePalette palette = new SerializablePalette(resource.a());
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(toStream);
            outputStream.writeObject(palette);
            // Flushing pushes the buffered object data into toStream. The ObjectOutputStream is
            // not closed, so toStream stays open for the caller.
            outputStream.flush();
            return true;
        } catch (IOException ignored) {
        }
        // If writing fails, the IOException is swallowed and the result is false.
        return false;
    }

    @Override
    public final String a() {
        return PaletteSerializedEncoder.class.getSimpleName();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean a(Object data, OutputStream os) {
        return writePalette((com.bumptech.glide.load.b.l<android.support.v7.d.b>) data, os);
    }
}
