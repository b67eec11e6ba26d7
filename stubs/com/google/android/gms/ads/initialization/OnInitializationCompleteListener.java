package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK's start-up listener, told when start-up is complete.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
