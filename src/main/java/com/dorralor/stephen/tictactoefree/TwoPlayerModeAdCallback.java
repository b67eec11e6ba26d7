package com.dorralor.stephen.tictactoefree;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class TwoPlayerModeAdCallback extends FullScreenContentCallback {

    public final TwoPlayerModeAdOwner owner;

    public TwoPlayerModeAdCallback(TwoPlayerModeAdOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.loadInterstitialAd(owner.activity.adRequest);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the activity's interstitialAd when the ad shows means the one just displayed is
        // not kept for reuse.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
