/*
 * Tests Splash's delayed move to the main menu. Nothing opens by seven seconds and MainMenu opens
 * by nine; pressing back before the delay opens nothing; and a stop and restart before the delay
 * still opens the menu exactly once.
 */
package com.dorralor.stephen.tictactoefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensMainMenuAfterItsDelay() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Idle time adds up, so the start falls between 7 and the 9 seconds reached below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainMenu.class.getName(), MainMenuTest.openedScreen(splash));
    }

    @Test
    public void backOnTheSplashOpensNothing() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void returningBeforeTheDelayOpensTheMenuOnce() {
        // onRestart recreates the splash; the old one's timer must not open a second menu.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // Stopped and restarted well before the delay ends.
        splash.pause().stop().restart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(MainMenu.class.getName(), MainMenuTest.openedScreen(splash.get()));
        // A second read finds nothing, which shows only one start was recorded.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
