/*
 * Holds only the banner position enum, whose sole value is CONTENT.
 */
package com.mivorio.dev691939.app719434;

final class AdConfig {
    /** Where a banner sits on a screen. */
    enum AdPosition {
        CONTENT
    }
}
