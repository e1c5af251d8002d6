/*
 * Puts a loaded BitmapDrawable into an ImageView only while the view is still reachable and its
 * String tag matches expectedTag, ignoring case. The tag is then set to null, so later results for
 * this view are ignored until it is tagged again.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class BitmapDrawableTarget
        implements BitmapLoader.LoadCallback {
    /**
     * A soft reference lets the view be collected under memory pressure while a load is pending,
     * and get() then returns null.
     */
    private final SoftReference<ImageView> imageViewRef;
    private final String expectedTag;

    public BitmapDrawableTarget(final ImageView imageView, final String expectedTag) {
        imageViewRef = new SoftReference<>(imageView);
        this.expectedTag = expectedTag;
    }

    @Override
    public final void onBitmapLoaded(final BitmapDrawable drawable) {
        final ImageView imageView;
        final Object tagObject;
        imageView = imageViewRef.get();
        if (imageView == null) {
            // The image view is no longer around: just cancel
            return;
        }
        tagObject = imageView.getTag();
        if (tagObject != null && tagObject instanceof String) {
            final String tag = (String) tagObject;
            // For example, tag "Img1" matches expectedTag "img1", but a view retagged for another
            // image is left unchanged.
            if (tag == null ? true : tag.equalsIgnoreCase(expectedTag)) {
                imageView.setImageDrawable(drawable);
                imageView.setTag(null);
            }
        }
    }
}
