/*
 * PaletteSerializedEncoder wraps a palette in this class and PaletteSerializedDecoder unwraps it.
 * The custom writeObject and readObject hooks define the stream layout: an int count followed by
 * that many int pairs. The static initializer fills the key map once, from six
 * android.support.v7.d.c constants and the eight PaletteTargets.
 */
package com.mivorio.dev691939.app719434;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable holder for a palette. The palette itself is not serializable, so its swatches are
 * written as colour and population pairs and read back into a new palette. The key map links each
 * swatch target's key string back to that target object.
 */
final class SerializablePalette implements Serializable {
    private static final Map<String, android.support.v7.d.c> keyMap = new HashMap<>();

    static {
        keyMap.put(buildKey(android.support.v7.d.c.b), android.support.v7.d.c.b);
        keyMap.put(buildKey(android.support.v7.d.c.a), android.support.v7.d.c.a);
        keyMap.put(buildKey(android.support.v7.d.c.c), android.support.v7.d.c.c);
        keyMap.put(buildKey(android.support.v7.d.c.e), android.support.v7.d.c.e);
        keyMap.put(buildKey(android.support.v7.d.c.f), android.support.v7.d.c.f);
        keyMap.put(buildKey(android.support.v7.d.c.d), android.support.v7.d.c.d);
        keyMap.put(buildKey(PaletteTargets.FIRST), PaletteTargets.FIRST);
        keyMap.put(buildKey(PaletteTargets.SECOND), PaletteTargets.SECOND);
        keyMap.put(buildKey(PaletteTargets.THIRD), PaletteTargets.THIRD);
        keyMap.put(buildKey(PaletteTargets.FOURTH), PaletteTargets.FOURTH);
        keyMap.put(buildKey(PaletteTargets.FIFTH), PaletteTargets.FIFTH);
        keyMap.put(buildKey(PaletteTargets.SIXTH), PaletteTargets.SIXTH);
        keyMap.put(buildKey(PaletteTargets.SEVENTH), PaletteTargets.SEVENTH);
        keyMap.put(buildKey(PaletteTargets.EIGHTH), PaletteTargets.EIGHTH);
    }

    /**
     * transient keeps default serialization away from this field, and the hooks below write and
     * rebuild it by hand.
     */
    transient android.support.v7.d.b palette;

    public SerializablePalette(android.support.v7.d.b palette) {
        this.palette = palette;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // defaultWriteObject and defaultReadObject are paired so both sides walk the stream in the
        // same order. Because the only instance field is transient, they carry no field values.
        out.defaultWriteObject();
        // For example, a palette with two swatches is written as 2, rgb1, pop1, rgb2, pop2, each
        // as a four-byte int.
        out.writeInt(palette.a.size());
        for (android.support.v7.d.b.Swatch swatch : palette.a) {
            out.writeInt(swatch.rgb);
            out.writeInt(swatch.population);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        List<android.support.v7.d.b.Swatch> swatches = new ArrayList<>();
        // Reads as many pairs as the count gives; a count of zero or below yields an empty swatch
        // list.
        for (int count = in.readInt(); count > 0; count--) {
            // Java evaluates arguments left to right, so the first int read, the rgb value,
            // becomes the first constructor argument, matching the order writeObject used.
            swatches.add(new android.support.v7.d.b.Swatch(in.readInt(), in.readInt()));
        }
        palette = new android.support.v7.d.b(swatches);
    }

    /**
     * Joins j and the nine values of the i, h and g arrays with underscores in this fixed order.
     * Two constants with equal values produce the same key, and the later put replaces the earlier
     * entry.
     */
    private static String buildKey(android.support.v7.d.c swatch) {
        StringBuilder builder = new StringBuilder();
        builder.append(swatch.j);
        builder.append("_").append(swatch.i[2]);
        builder.append("_").append(swatch.i[1]);
        builder.append("_").append(swatch.h[0]);
        builder.append("_").append(swatch.h[1]);
        builder.append("_").append(swatch.h[2]);
        builder.append("_").append(swatch.i[0]);
        builder.append("_").append(swatch.g[0]);
        builder.append("_").append(swatch.g[1]);
        builder.append("_").append(swatch.g[2]);
        return builder.toString();
    }
}
