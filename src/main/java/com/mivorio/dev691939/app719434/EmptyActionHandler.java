/*
 * An ActionHandler whose overrides all return fixed values: priority 0, and false from
 * shouldHandle, onViewTouched and onMenuItemSelected, so none of its methods reports handling
 * anything.
 */
package com.mivorio.dev691939.app719434;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyActionHandler extends ActionHandler {

    @Override
    protected final int getPriority() {
        return 0;
    }

    @Override
    protected final boolean shouldHandle() {
        return false;
    }

    @Override
    protected final boolean onViewTouched(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(Activity activity, ViewGroup parentGroup, int itemId) {
        return false;
    }

}
