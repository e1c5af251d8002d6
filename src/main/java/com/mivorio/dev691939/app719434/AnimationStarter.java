/*
 * Runnable that starts a stored animation on a view, holding the view weakly so a queued task does
 * not keep it alive.
 */
package com.mivorio.dev691939.app719434;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation anim) {
        viewRef = new WeakReference<View>(view);

        animation = anim;
    }

    public final void run() {
        View view = viewRef.get();
        Animation anim = animation;

        // Does nothing if the view was collected, no animation was given, or the view is GONE.
        if (view != null && anim != null && view.getVisibility() != View.GONE) {
            view.startAnimation(anim);
        }
    }

}
