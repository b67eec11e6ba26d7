package com.dorralor.stephen.tictactoefree;

import android.util.Log;

import j1.i_2;

public class TwoPlayerModeAdCallback extends i_2 {

    public final TwoPlayerModeAdOwner owner;

    public TwoPlayerModeAdCallback(TwoPlayerModeAdOwner owner) {
        this.owner = owner;
    }

    /**
     * Starts loading a replacement interstitial with the activity's current adRequest.
     */
    @Override
    public void a() {
        owner.activity.loadInterstitialAd(owner.activity.adRequest);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(j1.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Clears the activity's interstitialAd, so it no longer holds the one just shown.
     */
    @Override
    public void c() {
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
