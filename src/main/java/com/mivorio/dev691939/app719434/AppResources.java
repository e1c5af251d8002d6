/*
 * Re-exports two generated styleable arrays as static fields that refer to the same array objects
 * as R, not copies.
 */
package com.mivorio.dev691939.app719434;

/**
 * The app's styleable attribute arrays, declared in res/values/attrs.xml.
 */
final class AppResources {
    static final class Styleable {
        static final int[] SlidingPanel = R.styleable.SlidingPanel;
        static final int[] TintableImageView = R.styleable.TintableImageView;
    }
}
