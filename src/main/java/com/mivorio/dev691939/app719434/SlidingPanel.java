/*
 * A LinearLayout panel that is shown or hidden at the bottom of its parent, optionally animated.
 * setExpanded acts only when the requested state differs from the current one. Expanding installs
 * bottom-aligned RelativeLayout params and slides the panel up by its height. Collapsing slides it
 * down together with the R.anim.fade animation, and hideListener sets it GONE when the animation
 * ends. The duration comes from the first SlidingPanel styled attribute and defaults to 300 ms.
 */
package com.mivorio.dev691939.app719434;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel
    extends LinearLayout {

  private int animationDuration;
  private boolean expanded;
  private Animation fadeAnimation;

    public SlidingPanel(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      // These defaults are set first, and the attribute read below then overrides the duration.
      animationDuration = 300;
      expanded = false;
      fadeAnimation = null;
      final TypedArray ta = context
          .obtainStyledAttributes(attrs, AppResources.Styleable.SlidingPanel, 0, 0);
      // Index 0 of AppResources.Styleable.SlidingPanel is read, with 300 used when the attribute
      // is absent.
      animationDuration = ta.getInt(0, 300);
      // After recycle the TypedArray must not be read again, so every value is taken before this
      // call.
      ta.recycle();
      fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

  public final void setExpanded(final boolean expanded, final boolean animated) {
    if (expanded != this.expanded) {
      // getLocalVisibleRect reports whether any part of the panel is on screen. Collapsing a panel
      // that is not visible skips the animation and hides it at once.
      final boolean visible = getLocalVisibleRect(new Rect());
      Animation positionAnimation = null;
      final AnimationSet animationSet = new AnimationSet(true);
      // State changes before any animation starts, so a repeat call with the same value during an
      // animation does nothing.
      this.expanded = expanded;
      if (this.expanded) {
        // New RelativeLayout params: full width, content height, aligned to the parent's bottom.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(params);
        setVisibility(View.VISIBLE);
        if (animated) {
            // Starts one panel height below its place and moves up. For example, with getHeight()
            // 200 it starts 200 px lower. getHeight() is the last laid-out height and is 0 before
            // the first layout.
            positionAnimation = new TranslateAnimation(0, 0,
                    getHeight(), 0);
        }
      } else if (animated && visible) {
        positionAnimation = new TranslateAnimation(0, 0, 0, getHeight());
        // GONE is set only when the slide ends, so the panel stays drawn while it moves down.
        positionAnimation.setAnimationListener(hideListener);
        animationSet.addAnimation(fadeAnimation);
      } else {
        // Hides the panel at once when the change is not animated or the panel is not visible.
        setVisibility(View.GONE);
      }

      // AnimationSet(true) shares this interpolator with its children, and the set's duration
      // applies to them, so the slide and the fade run together.
      if (animated && positionAnimation != null) {
        animationSet.addAnimation(positionAnimation);
        animationSet.setDuration(animationDuration);
        animationSet.setInterpolator(new AccelerateInterpolator(1.0f));
        startAnimation(animationSet);
      }
    }
  }
    
    Animation.AnimationListener hideListener =
    new Animation.AnimationListener() {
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
        setVisibility(View.GONE);
      }
    };

  /**
   * Parcelable state that carries one int, panelState, stored after the superclass state.
   */
  static class SavedState
      extends BaseSavedState {

    int panelState;

    private SavedState(final Parcel p) {
      super(p);
      // Reads in the same order writeToParcel writes: superclass data first, then the int.
      panelState = p.readInt();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(panelState);
    }

    /**
     * CREATOR is the static field Parcelable requires in order to rebuild SavedState objects from
     * a Parcel.
     */
    public static final Creator<SavedState> CREATOR
        = new Creator<SavedState>() {
      @Override
      public SavedState createFromParcel(final Parcel p) {
        return new SavedState(p);
      }

      @Override
      public SavedState[] newArray(final int size) {
        return new SavedState[size];
      }
    };
  }
}
