package com.google.android.gms.ads.internal;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag set: load(context) loads it, initializationEnabled says
 * start-up is available.
 */
public class FlagSet {

    public static final Flag<Boolean> initializationEnabled = new Flag<>(true);

    public static void load(Context context) {
    }
}
