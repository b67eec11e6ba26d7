package com.dorralor.stephen.tictactoefree;

import r1.b_2;

/**
 * MainActivity's interstitial load callback, carrying the screen that its ad callbacks act on.
 */
public abstract class MainActivityAdOwner extends b_2 {

    public final MainActivity activity;

    public MainActivityAdOwner(MainActivity activity) {
        this.activity = activity;
    }
}
