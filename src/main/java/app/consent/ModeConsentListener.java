/*
 * Chooses how the game mode screen's ads are requested once a consent-status lookup finishes. Each
 * callback builds an AdRequest, stores it in the mode's adRequest field, loads it into the banner
 * adView and then hands the same request to the interstitial loader. A plain request is used
 * outside the EEA-or-unknown region, with PERSONALIZED consent, or on lookup failure. Every other
 * case adds the npa extra.
 */
package app.consent;

import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.dorralor.stephen.tictactoefree.TwoPlayerMode;

/**
 * ************************************************************************
 * This class is for the Adview on the game mode screen.
 * It is a fairly simple consent listener for the Adview adrequest
 * ************************************************************************
 */
public class ModeConsentListener implements ConsentInfoUpdateListener {

    /**
     * Screen whose consentInfo is read and whose adRequest, adView and interstitial loader are
     * used by both callbacks.
     */
    public final TwoPlayerMode mode;

    public ModeConsentListener(TwoPlayerMode mode) {
        super();
        this.mode = mode;

    }

    // User's consent status successfully updated.
    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {

        // The status only changes the request inside the EEA-or-unknown region.
        if (mode.consentInfo.isRequestLocationInEeaOrUnknown()) {
            if (consentStatus == ConsentStatus.PERSONALIZED) {
                mode.adRequest = new AdRequest.Builder().build();
                mode.adView.loadAd(mode.adRequest);

            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                // An npa value of "1" in the AdMob adapter extras asks for non-personalized ads.
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                mode.adRequest = builder.build();
                mode.adView.loadAd(mode.adRequest);
            } else {
                // Any other status, such as UNKNOWN, is treated like NON_PERSONALIZED.
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                mode.adRequest = builder.build();
                // request a non-personalized ad.
                mode.adView.loadAd(mode.adRequest);
                System.out.println("User has not supplied a reference yet ERROR");
            }
        } else {
            // Outside that region a plain request is built regardless of the status.
            mode.adRequest = new AdRequest.Builder().build();
            mode.adView.loadAd(mode.adRequest);
        }

        // This sits after all branches, so the interstitial always gets the request the banner
        // just used. Moving it into one branch would leave the other paths with no interstitial
        // load.
        mode.loadInterstitialAd(mode.adRequest);

    }

    // User's consent status failed to update.
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {

        // On failure it falls back to a plain request for both the banner and the interstitial.
        mode.adRequest = new AdRequest.Builder().build();
        mode.adView.loadAd(mode.adRequest);
        mode.loadInterstitialAd(mode.adRequest);

    }
}
