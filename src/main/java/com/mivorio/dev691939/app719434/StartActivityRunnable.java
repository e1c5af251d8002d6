/*
 * Holds a Context and an Intent and calls startActivity when run, so the launch can be handed to
 * anything that runs a Runnable.
 */
package com.mivorio.dev691939.app719434;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {

    private final Context context;
    private final Intent intent;

    public StartActivityRunnable(final Context context, final Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        context.startActivity(intent);
    }
}
