package app.consent;

import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.dorralor.stephen.tictactoefree.Stats;

import j1.d_2;

/**
 * ************************************************************************
 * This class is for the Adview on the Stats Screen.
 * It is a fairly simple consent listener for the Adview adrequest
 * ************************************************************************
 */
public class StatsConsentListener implements ConsentInfoUpdateListener {

    /**
     * Screen whose adRequest and adView every callback below replaces and loads; fixed at
     * construction.
     */
    public final Stats stats;

    public StatsConsentListener(Stats stats) {
        super();
        this.stats = stats;
    }

    // User's consent status successfully updated.
    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {

        // Consent status is consulted only when this check passes; otherwise a plain request with
        // no extras is built.
        if (stats.consentInfo.f()) {
            if (consentStatus == ConsentStatus.PERSONALIZED) {

                stats.adRequest = new d_2(new d_2.a_2());

                stats.adView.a(stats.adRequest);
            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                // The "npa" = "1" extra, attached for AdMobAdapter, marks the request
                // non-personalized.
                extras.putString("npa", "1");
                d_2.a_2 builder = new d_2.a_2();
                builder.a(AdMobAdapter.class, extras);
                stats.adRequest = new d_2(builder);

                stats.adView.a(stats.adRequest);
            } else {
                // Any other status, such as UNKNOWN, still gets a non-personalized request rather
                // than none.
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                d_2.a_2 builder = new d_2.a_2();
                builder.a(AdMobAdapter.class, extras);
                stats.adRequest = new d_2(builder);

                // request a non-personalized ad.
                stats.adView.a(stats.adRequest);
                System.out.println("User has not supplied a reference yet ERROR");
            }
        } else {
            stats.adRequest = new d_2(new d_2.a_2());

            stats.adView.a(stats.adRequest);
        }
    }

    // User's consent status failed to update.
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {

        // Failure also loads a plain request with no "npa" extra, so every path assigns adRequest
        // and passes it to adView.
        stats.adRequest = new d_2(new d_2.a_2());

        stats.adView.a(stats.adRequest);

    }

}
