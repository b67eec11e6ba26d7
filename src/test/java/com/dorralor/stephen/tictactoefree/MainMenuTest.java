/*
 * Tests the menu-level screens: each click is checked by resolving the started intent to the
 * activity it opens. A second test takes settings from Options' controls through to the values the
 * game screen reads, and back into Options.
 */
package com.dorralor.stephen.tictactoefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * The class of the screen that the activity's last start resolves to through the manifest.
     */
    static String openedScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads only the start
        // made since the previous call.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Resolves through the package manager, so an implicit intent such as the options action
        // reports the activity it really opens.
        return activity.getPackageManager().resolveActivity(started, 0).activityInfo.name;
    }

    @Before
    public void knownMedia() {
        // The game screens need a known media length to prepare their sound under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // Set to false first, so only the click can make it true.
        menu.getSharedPreferences("PlayersNum", Context.MODE_PRIVATE).edit().putBoolean("One Player", false).commit();
        menu.findViewById(R.id.onePlayerButton).performClick();
        assertEquals(MainActivity.class.getName(), openedScreen(menu));
        assertTrue(menu.getSharedPreferences("PlayersNum", Context.MODE_PRIVATE).getBoolean("One Player", false));
        menu.findViewById(R.id.twoPlayerButton).performClick();
        assertEquals(TwoPlayerMenu.class.getName(), openedScreen(menu));
        menu.findViewById(R.id.statsButton).performClick();
        assertEquals(Stats.class.getName(), openedScreen(menu));
        menu.findViewById(R.id.optionsButton).performClick();
        assertEquals(Options.class.getName(), openedScreen(menu));
        // No button before quit finished the menu.
        assertFalse(menu.isFinishing());
        menu.findViewById(R.id.quitButton).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void optionsChosenAreWhatTheGameReads() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        // Starting from empty preferences, the defaults are sound on and difficulty child 1.
        assertTrue(options.soundBox.isChecked());
        assertTrue(((RadioButton) options.rgDifficulty.getChildAt(1)).isChecked());
        // Each click fires its listener, which saves the new value at once.
        options.soundBox.performClick();
        options.rgDifficulty.getChildAt(3).performClick();

        // A new game screen reads the values Options saved.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(game.soundEnab);
        assertEquals(3, game.difficulty);
        // Reopening Options shows the saved choices rather than the defaults.
        Options again = Robolectric.buildActivity(Options.class).setup().get();
        assertFalse(again.soundBox.isChecked());
        assertTrue(((RadioButton) again.rgDifficulty.getChildAt(3)).isChecked());
    }

    @Test
    public void statsAndTheGameMenuOpenOptionsStartGameAndAbout() {
        Stats stats = Robolectric.buildActivity(Stats.class).setup().get();
        // The stats screen has its own options and start buttons, and start returns to MainMenu.
        stats.findViewById(R.id.optionsButton).performClick();
        assertEquals(Options.class.getName(), openedScreen(stats));
        stats.findViewById(R.id.startGame).performClick();
        assertEquals(MainMenu.class.getName(), openedScreen(stats));

        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The game screen's options menu has an item that opens AboutUs.
        shadowOf(game).clickMenuItem(R.id.aboutUs);
        assertEquals(AboutUs.class.getName(), openedScreen(game));
    }
}
