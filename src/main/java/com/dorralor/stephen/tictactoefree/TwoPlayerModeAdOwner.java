package com.dorralor.stephen.tictactoefree;

import r1.b_2;

/**
 * TwoPlayerMode's interstitial load callback, carrying the screen that its ad callbacks act on.
 */
public abstract class TwoPlayerModeAdOwner extends b_2 {

    public final TwoPlayerMode activity;

    public TwoPlayerModeAdOwner(TwoPlayerMode activity) {
        this.activity = activity;
    }
}
