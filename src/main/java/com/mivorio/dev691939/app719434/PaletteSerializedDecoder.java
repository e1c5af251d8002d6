/*
 * Reads one SerializablePalette from the stream with Java object serialization and wraps its
 * rebuilt palette in a c_2. This is the layout PaletteSerializedEncoder writes.
 */
package com.mivorio.dev691939.app719434;

import com.bumptech.glide.load.resource.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class PaletteSerializedDecoder implements com.bumptech.glide.load.e {

    private static com.bumptech.glide.load.b.l<android.support.v7.d.b> decodeStream(InputStream source) throws IOException {
        try {
            ObjectInputStream inputStream = new ObjectInputStream(source);
            SerializablePalette serializablePalette = (SerializablePalette) inputStream.readObject();
            return new c_2<>(serializablePalette.palette);
        } catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public final com.bumptech.glide.load.b.l a(Object source, int width, int height) throws IOException {
        return decodeStream((InputStream) source);
    }

    @Override
    public final String a() {
        return PaletteSerializedDecoder.class.getSimpleName();
    }
}
