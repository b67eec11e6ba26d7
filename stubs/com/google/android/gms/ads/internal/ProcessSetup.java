package com.google.android.gms.ads.internal;

import android.content.Context;

/**
 * Stand-in for the ads SDK's process set-up; instance is the shared one, setUp(context, ...) sets
 * it up.
 */
public class ProcessSetup {

    public static ProcessSetup instance;

    public ProcessSetup(int version) {
    }

    public void setUp(Context context, String appId) {
    }
}
