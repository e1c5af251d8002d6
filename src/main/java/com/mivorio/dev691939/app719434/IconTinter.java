/*
 * Tints a menu item's icon with the given colour, and does nothing when the item or its icon is
 * null.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * Modifies the tint of an icon
 * </p>
 */
public final class IconTinter {

    public static void tintMenuIcon(final MenuItem menuItem, final int color) {
        if (menuItem != null) {
            final Drawable icon = menuItem.getIcon();
            if (icon != null) {
                Drawable wrapDrawable = android.support.v4.a.a.a.e(icon);
                // mutate() is called before tinting so that the change does not spread to
                // drawables sharing the icon's constant state.
                android.support.v4.a.a.a.a(wrapDrawable.mutate(), color);
                menuItem.setIcon(wrapDrawable);
            }
        }
    }
}
