/*
 * Delivers a loaded BitmapDrawable to a PhotoView in the same way BitmapDrawableTarget does for an
 * ImageView: the drawable is applied only while the view is reachable and its String tag equals
 * expectedTag, ignoring case.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.drawable.BitmapDrawable;

import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.SoftReference;

public final class PhotoViewTarget
        implements BitmapLoader.LoadCallback {
    /**
     * A soft reference lets the PhotoView be collected while a load is pending, and get() then
     * returns null.
     */
    private final SoftReference<PhotoView> photoViewRef;
    private final String expectedTag;

    public PhotoViewTarget(final PhotoView photoView, final String expectedTag) {
        photoViewRef = new SoftReference<>(photoView);
        this.expectedTag = expectedTag;
    }

    @Override
    public final void onBitmapLoaded(final BitmapDrawable drawable) {
        final PhotoView photoView;
        final Object tagObject;
        photoView = photoViewRef.get();
        if (photoView == null) {
            // The image view is no longer around: just cancel
            return;
        }
        tagObject = photoView.getTag();
        if (tagObject != null && tagObject instanceof String) {
            final String tag = (String) tagObject;
            if (tag == null ? true : tag.equalsIgnoreCase(expectedTag)) {
                photoView.setImageDrawable(drawable);
                // Clearing the tag makes any later callback for this view fail the tag check until
                // the view is tagged again, so only the first matching result is shown.
                photoView.setTag(null);
            }
        }
    }
}
