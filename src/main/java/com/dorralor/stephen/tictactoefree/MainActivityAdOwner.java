/*
 * Base for MainActivity's interstitial load callbacks: subclasses supply the load results and
 * reach the game screen through the final activity field, which is set once when they are built.
 */
package com.dorralor.stephen.tictactoefree;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * MainActivity's interstitial load callback, carrying the screen that its ad callbacks act on.
 */
public abstract class MainActivityAdOwner extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public MainActivityAdOwner(MainActivity activity) {
        this.activity = activity;
    }
}
