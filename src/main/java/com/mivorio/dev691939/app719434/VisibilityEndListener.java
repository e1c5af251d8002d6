/*
 * Animation listener that sets a view to GONE when the animation ends and does nothing at start or
 * repeat. It holds the view only through a weak reference, so the view can still be collected.
 */
package com.mivorio.dev691939.app719434;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class VisibilityEndListener implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int visibilityOnEnd;

    public VisibilityEndListener(final View view) {
        viewRef = new WeakReference<>(view);
        // The value is always GONE, because the constructor offers no way to choose another.
        visibilityOnEnd = View.GONE;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        // Nothing to do for this type of listener
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        // Nothing to do for this type of listener
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        final View view;
        view = viewRef.get();
        // If the view has been collected before the animation ends, nothing is done.
        if (view != null) {
            view.setVisibility(visibilityOnEnd);
        }
    }
}
