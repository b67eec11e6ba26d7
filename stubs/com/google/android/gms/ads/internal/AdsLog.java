package com.google.android.gms.ads.internal;

import android.util.Log;

/**
 * Stand-in for the ads SDK's log.
 */
public class AdsLog {

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
