package com.dorralor.stephen.tictactoefree;

import android.util.Log;

import j1.i_2;

public class MainActivityAdCallback extends i_2 {

    public final MainActivityAdOwner owner;

    public MainActivityAdCallback(MainActivityAdOwner owner) {
        this.owner = owner;
    }

    /**
     * Starts loading a replacement interstitial with the activity's current adRequest.
     */
    @Override
    public void a() {
        owner.activity.loadInterstitial(owner.activity.adRequest);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(j1.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Clears the activity's mInterstitialAd, so it no longer holds the one just shown.
     */
    @Override
    public void c() {
        owner.activity.mInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
