/*
 * Checks that the four screens' consent listeners all build their ad request the same way. Each
 * screen is started with Robolectric, then check drives its listener through every consent status,
 * a failed update, and a region outside the check. After each step it reads back the request
 * stored on the screen and the one its banner loaded.
 */
package com.dorralor.stephen.tictactoefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

import app.consent.MenuConsentListener;
import app.consent.ModeConsentListener;
import app.consent.StatsConsentListener;
import consent.ConsentListener;

@RunWith(RobolectricTestRunner.class)
public class ConsentListenersTest {

    private static String npa(AdRequest request) {
        // Reads the AdMob adapter's bundle from the request; a request without one gives null.
        Bundle extras = request.extras.get(AdMobAdapter.class);
        return extras == null ? null : extras.getString("npa");
    }

    /**
     * "npa" = "1" for NON_PERSONALIZED and UNKNOWN where the check applies; none for PERSONALIZED,
     * a failed update, or where the check does not apply. The banner loads the same request.
     */
    private static void check(ConsentInfoUpdateListener listener, ConsentInformation info,
                              Supplier<AdRequest> request, Supplier<AdRequest> banner) {
        // The region answer is set directly on the screen's own consent info, so the listener's
        // region check reads this value.
        info.inEeaOrUnknown = true;
        for (ConsentStatus status : ConsentStatus.values()) {
            listener.onConsentInfoUpdated(status);
            // Every status except PERSONALIZED must carry "1", whatever order values() lists them
            // in.
            assertEquals(status == ConsentStatus.PERSONALIZED ? null : "1", npa(request.get()));
            // Checked by identity: the banner must load the very object stored as adRequest.
            assertSame(request.get(), banner.get());
        }
        listener.onFailedToUpdateConsentInfo("offline");
        // A failed update still stores a new request, and that request carries no "npa" extra.
        assertNull(npa(request.get()));
        info.inEeaOrUnknown = false;
        listener.onConsentInfoUpdated(ConsentStatus.NON_PERSONALIZED);
        // Outside the region, even NON_PERSONALIZED gets no extra.
        assertNull(npa(request.get()));
        assertSame(request.get(), banner.get());
    }

    @Test
    public void eachScreensListenerAsksForNonPersonalizedAdsOnlyWhenItShould() {
        // setup takes the activity through create, start and resume, so its consentInfo and ad
        // views exist before the listener is called.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The game screen's banner is bannerAdView; the other screens use adView.
        check(new ConsentListener(game), game.consentInfo, () -> game.adRequest, () -> game.bannerAdView.request);
        Stats stats = Robolectric.buildActivity(Stats.class).setup().get();
        check(new StatsConsentListener(stats), stats.consentInfo, () -> stats.adRequest, () -> stats.adView.request);
        TwoPlayerMenu menu = Robolectric.buildActivity(TwoPlayerMenu.class).setup().get();
        check(new MenuConsentListener(menu), menu.consentInfo, () -> menu.adRequest, () -> menu.adView.request);
        TwoPlayerMode mode = Robolectric.buildActivity(TwoPlayerMode.class).setup().get();
        check(new ModeConsentListener(mode), mode.consentInfo, () -> mode.adRequest, () -> mode.adView.request);
    }
}
