/*
 * Tests whether bit 3, value 0x8, is set in an int of flags.
 */
package com.mivorio.dev691939.app719434;

public final class FlagUtils {

    public static boolean isFlagSet(int flags) {
        return (flags & 0x8) != 0;
    }
}
