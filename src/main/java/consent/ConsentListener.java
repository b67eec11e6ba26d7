/*
 * Turns the one-player game screen's consent answer into a single AdRequest, which load stores on
 * that screen and uses for both its banner and its interstitial. Both callbacks end in load, so
 * ads are requested whether or not the consent update succeeds.
 */
package consent;

import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.dorralor.stephen.tictactoefree.MainActivity;

/**
 * ************************************************************************
 * Consent listener of the one player game screen: builds the adrequest for
 * its banner and its interstitial from the consent answer.
 * ************************************************************************
 */
public class ConsentListener implements ConsentInfoUpdateListener {

    /**
     * The game screen whose consentInfo is read and whose ad fields are written.
     */
    public final MainActivity activity;

    public ConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    // User's consent status successfully updated.
    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // With no extras added, the built request asks for personalized ads.
        AdRequest.Builder builder = new AdRequest.Builder();
        // Where the check passes, NON_PERSONALIZED and UNKNOWN both request non-personalized ads
        // with "npa" = "1"; otherwise the request has no extras.
        if (activity.consentInfo.isRequestLocationInEeaOrUnknown() && consentStatus != ConsentStatus.PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            // The extras bundle is keyed by the AdMob adapter class, which is where the request's
            // "npa" value is read from.
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // load receives the finished request, so the banner and the interstitial use the same
        // extras.
        load(builder.build());
    }

    // User's consent status failed to update: a plain request with no "npa" extra.
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // With no answer the request carries no "npa" extra, whatever the region.
        load(new AdRequest.Builder().build());
    }

    /**
     * Stores the request and loads the banner and the interstitial with it.
     */
    public void load(AdRequest request) {
        // Stored before either load, so adRequest is always the same object the banner was given.
        activity.adRequest = request;
        activity.bannerAdView.loadAd(request);
        // The interstitial gets that same request object.
        activity.loadInterstitial(request);
    }
}
