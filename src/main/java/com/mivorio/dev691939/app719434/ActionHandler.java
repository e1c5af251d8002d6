/*
 * Declares only abstract members, so a subclass supplies the priority, the shouldHandle check and
 * both callbacks; the menu callback is public, the other three are protected.
 */
package com.mivorio.dev691939.app719434;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Acts on a touched view or a selected menu item; the handler with the highest priority that
 * should handle goes first.
 */
public abstract class ActionHandler {
    protected abstract int getPriority();

    protected abstract boolean shouldHandle();

    protected abstract boolean onViewTouched(Activity activity, View view);

    public abstract boolean onMenuItemSelected(Activity activity, ViewGroup parentGroup, int itemId);
}
