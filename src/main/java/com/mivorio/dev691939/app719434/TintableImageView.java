/*
 * An ImageView that applies a colour filter in SRC_IN mode. The colour comes from a ColorStateList
 * read from the first TintableImageView styled attribute. It is chosen for the current drawable
 * state and chosen again whenever that state changes, as long as the list is stateful.
 */
package com.mivorio.dev691939.app719434;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintableImageView extends ImageView {

    private ColorStateList tintList;
    /**
     * SRC_IN keeps the drawable's alpha shape and replaces its colours with the tint colour.
     */
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs, defStyle);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
        // A Resources.NotFoundException during the read is swallowed and construction goes on, and
        // applyTint is not called.
        try {
            if (context != null) {     // only load attributes if we have a valid context
                TintTypedArray tintTypedArray;
                tintTypedArray = TintTypedArray.obtainStyledAttributes(
                        context, attrs, AppResources.Styleable.TintableImageView, defStyle, 0);

                // A resource id is tried first and resolved with android.support.v7.c.a.b.a.
                // Without one, the attribute is read directly as a colour state list.
                int resId = tintTypedArray.getResourceId(0, 0);
                if (resId != 0) {
                    tintList = android.support.v7.c.a.b.a(context, resId);
                } else {
                    tintList = tintTypedArray.getColorStateList(0);
                }
                tintTypedArray.recycle();

                applyTint();
            }
        } catch (Resources.NotFoundException ignored) {
        }
    }

    private void applyTint() {
        // Picks the list's colour for the current drawable state and falls back to TRANSPARENT
        // when the list has no entry for it.
        if (tintList != null)
            setColorFilter(tintList.getColorForState(getDrawableState(), Color.TRANSPARENT), tintMode);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Only a stateful list can give a different colour per state, so any other list skips the
        // recompute.
        if (tintList != null && tintList.isStateful()) applyTint();
    }

}
