/*
 * Chooses how the stats screen's banner ad is requested once a consent-status lookup finishes.
 * Each callback builds an AdRequest, stores it in the stats screen's adRequest field and loads it
 * into its adView. A plain request goes out when the region is outside the EEA-or-unknown check,
 * when consent is PERSONALIZED, or when the lookup fails. Every other case adds the npa extra.
 */
package app.consent;

import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.dorralor.stephen.tictactoefree.Stats;

/**
 * ************************************************************************
 * This class is for the Adview on the Stats Screen.
 * It is a fairly simple consent listener for the Adview adrequest
 * ************************************************************************
 */
public class StatsConsentListener implements ConsentInfoUpdateListener {

    /**
     * Screen whose consentInfo is read and whose adRequest and adView are written by both
     * callbacks.
     */
    public final Stats stats;

    public StatsConsentListener(Stats stats) {
        super();
        this.stats = stats;
    }

    // User's consent status successfully updated.
    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {

        // The status only changes the request inside the EEA-or-unknown region.
        if (stats.consentInfo.isRequestLocationInEeaOrUnknown()) {
            if (consentStatus == ConsentStatus.PERSONALIZED) {

                stats.adRequest = new AdRequest.Builder().build();

                stats.adView.loadAd(stats.adRequest);
            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                // An npa value of "1" in the AdMob adapter extras asks for non-personalized ads.
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                stats.adRequest = builder.build();

                stats.adView.loadAd(stats.adRequest);
            } else {
                // Any other status, such as UNKNOWN, gets the same non-personalized request as
                // NON_PERSONALIZED.
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                stats.adRequest = builder.build();

                // request a non-personalized ad.
                stats.adView.loadAd(stats.adRequest);
                System.out.println("User has not supplied a reference yet ERROR");
            }
        } else {
            // Outside that region a plain request is built whatever the status.
            stats.adRequest = new AdRequest.Builder().build();

            stats.adView.loadAd(stats.adRequest);
        }
    }

    // User's consent status failed to update.
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {

        // On failure it falls back to a plain request with no npa extra, so the banner still
        // loads.
        stats.adRequest = new AdRequest.Builder().build();

        stats.adView.loadAd(stats.adRequest);

    }

}
