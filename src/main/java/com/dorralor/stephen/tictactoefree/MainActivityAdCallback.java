/*
 * Handles the full-screen events of the interstitial shown for the owner's activity. A shown ad is
 * dropped from the activity, a dismissed ad makes the activity load the next one with its
 * adRequest, and a failed show is only logged.
 */
package com.dorralor.stephen.tictactoefree;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class MainActivityAdCallback extends FullScreenContentCallback {

    public final MainActivityAdOwner owner;

    public MainActivityAdCallback(MainActivityAdOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A new interstitial is requested only after the current one is closed. A failed show
        // leaves the activity's ad reference as it was and does not reload.
        owner.activity.loadInterstitial(owner.activity.adRequest);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Clears the activity's mInterstitialAd, so it no longer holds the one just shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.mInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
