/*
 * Callback that PaletteTarget invokes with each android.support.v7.d.b it receives.
 */
package com.mivorio.dev691939.app719434;

public interface PaletteCallback {
    void onPaletteReady(android.support.v7.d.b palette);
}
