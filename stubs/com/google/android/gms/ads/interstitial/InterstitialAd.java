package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.MainThread;

/**
 * Stand-in for the ads SDK's interstitial ad. load(...) loads a blank ad and hands it to the load
 * callback on the main thread; show(activity) reports it shown and then closed to the callback
 * set with setFullScreenContentCallback(...). No ad server is asked.
 */
public class InterstitialAd {

    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        MainThread.handler.post(new Runnable() {
            @Override
            public void run() {
                // Never calls onAdFailedToLoad here; the SDK's load fetches an ad from the network
                // and reports failures there.
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MainThread.handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    // Dismissal follows at once here; with the SDK it comes only when the user
                    // closes the ad.
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
