/*
 * Base for TwoPlayerMode's interstitial load callbacks: subclasses supply the load results and
 * reach the game screen through the final activity field, which is set once when they are built.
 */
package com.dorralor.stephen.tictactoefree;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * TwoPlayerMode's interstitial load callback, carrying the screen that its ad callbacks act on.
 */
public abstract class TwoPlayerModeAdOwner extends InterstitialAdLoadCallback {

    public final TwoPlayerMode activity;

    public TwoPlayerModeAdOwner(TwoPlayerMode activity) {
        this.activity = activity;
    }
}
