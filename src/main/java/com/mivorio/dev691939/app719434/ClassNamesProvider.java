/*
 * Declares one method that maps a Context to a String array.
 */
package com.mivorio.dev691939.app719434;

import android.content.Context;

public interface ClassNamesProvider {
    String[] getClassNamesArray(Context ctx);
}
